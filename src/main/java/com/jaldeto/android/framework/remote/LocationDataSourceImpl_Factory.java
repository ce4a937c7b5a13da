/*
 * Supplies LocationDataSourceImpl objects wrapped around a FusedLocationProviderClient taken from
 * a provider. The factory keeps only the provider, so the location client is fetched each time get
 * runs and is never created or cached here.
 */
package com.jaldeto.android.framework.remote;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationDataSourceImpl_Factory implements Factory<LocationDataSourceImpl> {
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  private LocationDataSourceImpl_Factory(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  @Override
  public LocationDataSourceImpl get() {
    return newInstance(fusedLocationProviderClientProvider.get());
  }

  public static LocationDataSourceImpl_Factory create(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new LocationDataSourceImpl_Factory(fusedLocationProviderClientProvider);
  }

  /**
   * Same construction as get, but with a client the caller already holds rather than one drawn
   * from the provider.
   */
  public static LocationDataSourceImpl newInstance(
      FusedLocationProviderClient fusedLocationProviderClient) {
    return new LocationDataSourceImpl(fusedLocationProviderClient);
  }
}
