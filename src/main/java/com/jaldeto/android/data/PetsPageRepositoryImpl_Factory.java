/*
 * Supplies PetsPageRepositoryImpl to Dagger: create keeps a PetsPageRemoteDataSource provider, and
 * every get resolves one remote source from it and passes it through newInstance to the repository
 * constructor.
 */
package com.jaldeto.android.data;

import com.jaldeto.android.data.remote.PetsPageRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PetsPageRepositoryImpl_Factory implements Factory<PetsPageRepositoryImpl> {
  private final Provider<PetsPageRemoteDataSource> petsPageRemoteDataSourceProvider;

  private PetsPageRepositoryImpl_Factory(
      Provider<PetsPageRemoteDataSource> petsPageRemoteDataSourceProvider) {
    this.petsPageRemoteDataSourceProvider = petsPageRemoteDataSourceProvider;
  }

  @Override
  public PetsPageRepositoryImpl get() {
    // Builds a separate repository on each call, so any sharing of one instance has to come from
    // scoping applied around this factory.
    return newInstance(petsPageRemoteDataSourceProvider.get());
  }

  public static PetsPageRepositoryImpl_Factory create(
      Provider<PetsPageRemoteDataSource> petsPageRemoteDataSourceProvider) {
    return new PetsPageRepositoryImpl_Factory(petsPageRemoteDataSourceProvider);
  }

  public static PetsPageRepositoryImpl newInstance(
      PetsPageRemoteDataSource petsPageRemoteDataSource) {
    return new PetsPageRepositoryImpl(petsPageRemoteDataSource);
  }
}
