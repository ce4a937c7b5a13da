/*
 * Supplies PetsPageRemoteDataSourceImpl objects from a provider of PetsApiService, the same
 * service type that PetsRemoteDataSourceImpl_Factory consumes.
 */
package com.jaldeto.android.framework.remote;

import com.jaldeto.android.framework.remote.api.PetsApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PetsPageRemoteDataSourceImpl_Factory implements Factory<PetsPageRemoteDataSourceImpl> {
  private final Provider<PetsApiService> petsApiServiceProvider;

  private PetsPageRemoteDataSourceImpl_Factory(Provider<PetsApiService> petsApiServiceProvider) {
    this.petsApiServiceProvider = petsApiServiceProvider;
  }

  @Override
  public PetsPageRemoteDataSourceImpl get() {
    // Calls the provider once per request, so each new data source receives whatever service
    // instance the provider returns at that moment.
    return newInstance(petsApiServiceProvider.get());
  }

  public static PetsPageRemoteDataSourceImpl_Factory create(
      Provider<PetsApiService> petsApiServiceProvider) {
    return new PetsPageRemoteDataSourceImpl_Factory(petsApiServiceProvider);
  }

  public static PetsPageRemoteDataSourceImpl newInstance(PetsApiService petsApiService) {
    return new PetsPageRemoteDataSourceImpl(petsApiService);
  }
}
