/*
 * Supplies SheltersRemoteDataSourceImpl objects built on a SheltersApiService drawn from a
 * provider. The provider is captured once by create and kept in a final field, while the service
 * itself is requested only inside get, one lookup per returned object.
 */
package com.jaldeto.android.framework.remote;

import com.jaldeto.android.framework.remote.api.SheltersApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SheltersRemoteDataSourceImpl_Factory implements Factory<SheltersRemoteDataSourceImpl> {
  private final Provider<SheltersApiService> sheltersApiServiceProvider;

  private SheltersRemoteDataSourceImpl_Factory(
      Provider<SheltersApiService> sheltersApiServiceProvider) {
    this.sheltersApiServiceProvider = sheltersApiServiceProvider;
  }

  @Override
  public SheltersRemoteDataSourceImpl get() {
    return newInstance(sheltersApiServiceProvider.get());
  }

  public static SheltersRemoteDataSourceImpl_Factory create(
      Provider<SheltersApiService> sheltersApiServiceProvider) {
    return new SheltersRemoteDataSourceImpl_Factory(sheltersApiServiceProvider);
  }

  /**
   * Direct construction path that skips the provider entirely.
   */
  public static SheltersRemoteDataSourceImpl newInstance(SheltersApiService sheltersApiService) {
    return new SheltersRemoteDataSourceImpl(sheltersApiService);
  }
}
