/*
 * Builds GeocodingRepositoryImpl objects for Dagger's dependency graph. The graph calls create
 * once with a GeocodingApiService provider; each later get pulls a service from that provider and
 * passes it to newInstance, which runs the repository constructor.
 */
package com.jaldeto.android.data;

import com.jaldeto.android.framework.remote.api.GeocodingApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeocodingRepositoryImpl_Factory implements Factory<GeocodingRepositoryImpl> {
  /**
   * Kept for the factory's whole lifetime and asked again on every get call.
   */
  private final Provider<GeocodingApiService> geocodingApiServiceProvider;

  private GeocodingRepositoryImpl_Factory(
      Provider<GeocodingApiService> geocodingApiServiceProvider) {
    this.geocodingApiServiceProvider = geocodingApiServiceProvider;
  }

  @Override
  public GeocodingRepositoryImpl get() {
    return newInstance(geocodingApiServiceProvider.get());
  }

  public static GeocodingRepositoryImpl_Factory create(
      Provider<GeocodingApiService> geocodingApiServiceProvider) {
    return new GeocodingRepositoryImpl_Factory(geocodingApiServiceProvider);
  }

  public static GeocodingRepositoryImpl newInstance(GeocodingApiService geocodingApiService) {
    return new GeocodingRepositoryImpl(geocodingApiService);
  }
}
