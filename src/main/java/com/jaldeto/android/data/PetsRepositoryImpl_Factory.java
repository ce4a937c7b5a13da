/*
 * Supplies PetsRepositoryImpl to Dagger: create stores a PetsRemoteDataSource provider, get asks
 * it for a remote source on each call, and newInstance wraps that source in a new repository.
 */
package com.jaldeto.android.data;

import com.jaldeto.android.data.remote.PetsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PetsRepositoryImpl_Factory implements Factory<PetsRepositoryImpl> {
  private final Provider<PetsRemoteDataSource> petsRemoteDataSourceProvider;

  private PetsRepositoryImpl_Factory(Provider<PetsRemoteDataSource> petsRemoteDataSourceProvider) {
    this.petsRemoteDataSourceProvider = petsRemoteDataSourceProvider;
  }

  @Override
  public PetsRepositoryImpl get() {
    return newInstance(petsRemoteDataSourceProvider.get());
  }

  public static PetsRepositoryImpl_Factory create(
      Provider<PetsRemoteDataSource> petsRemoteDataSourceProvider) {
    return new PetsRepositoryImpl_Factory(petsRemoteDataSourceProvider);
  }

  /**
   * Static and needs no provider, so it can build the repository from a data source that is
   * already resolved.
   */
  public static PetsRepositoryImpl newInstance(PetsRemoteDataSource petsRemoteDataSource) {
    return new PetsRepositoryImpl(petsRemoteDataSource);
  }
}
