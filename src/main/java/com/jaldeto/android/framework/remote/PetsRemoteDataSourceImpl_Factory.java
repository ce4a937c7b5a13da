/*
 * Supplies PetsRemoteDataSourceImpl objects around a PetsApiService; create keeps the provider
 * unresolved and get resolves it for every new object.
 */
package com.jaldeto.android.framework.remote;

import com.jaldeto.android.framework.remote.api.PetsApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PetsRemoteDataSourceImpl_Factory implements Factory<PetsRemoteDataSourceImpl> {
  private final Provider<PetsApiService> petsApiServiceProvider;

  private PetsRemoteDataSourceImpl_Factory(Provider<PetsApiService> petsApiServiceProvider) {
    this.petsApiServiceProvider = petsApiServiceProvider;
  }

  @Override
  public PetsRemoteDataSourceImpl get() {
    // One provider lookup and one new data source per call.
    return newInstance(petsApiServiceProvider.get());
  }

  public static PetsRemoteDataSourceImpl_Factory create(
      Provider<PetsApiService> petsApiServiceProvider) {
    return new PetsRemoteDataSourceImpl_Factory(petsApiServiceProvider);
  }

  /**
   * Bypasses the provider for callers that construct the data source by hand with an existing
   * service.
   */
  public static PetsRemoteDataSourceImpl newInstance(PetsApiService petsApiService) {
    return new PetsRemoteDataSourceImpl(petsApiService);
  }
}
