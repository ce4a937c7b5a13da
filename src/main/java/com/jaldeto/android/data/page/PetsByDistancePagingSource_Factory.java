/*
 * Supplies PetsByDistancePagingSource to Dagger from a latitud value, a longitud value and a
 * PetsPageRemoteDataSource. create stores the three providers, get resolves them in that order,
 * and newInstance passes the coordinates as primitive doubles plus the remote source to the paging
 * source constructor.
 */
package com.jaldeto.android.data.page;

import com.jaldeto.android.data.remote.PetsPageRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PetsByDistancePagingSource_Factory implements Factory<PetsByDistancePagingSource> {
  /**
   * A boxed Double provider feeds a double parameter, so this value is unboxed on every get.
   */
  private final Provider<Double> latitudProvider;

  private final Provider<Double> longitudProvider;

  private final Provider<PetsPageRemoteDataSource> petsPageRemoteDataSourceProvider;

  private PetsByDistancePagingSource_Factory(Provider<Double> latitudProvider,
      Provider<Double> longitudProvider,
      Provider<PetsPageRemoteDataSource> petsPageRemoteDataSourceProvider) {
    this.latitudProvider = latitudProvider;
    this.longitudProvider = longitudProvider;
    this.petsPageRemoteDataSourceProvider = petsPageRemoteDataSourceProvider;
  }

  @Override
  public PetsByDistancePagingSource get() {
    // Unboxing happens here, so if either coordinate provider returns null, the call throws
    // NullPointerException before any paging source is built.
    return newInstance(latitudProvider.get(), longitudProvider.get(), petsPageRemoteDataSourceProvider.get());
  }

  public static PetsByDistancePagingSource_Factory create(Provider<Double> latitudProvider,
      Provider<Double> longitudProvider,
      Provider<PetsPageRemoteDataSource> petsPageRemoteDataSourceProvider) {
    return new PetsByDistancePagingSource_Factory(latitudProvider, longitudProvider, petsPageRemoteDataSourceProvider);
  }

  public static PetsByDistancePagingSource newInstance(double latitud, double longitud,
      PetsPageRemoteDataSource petsPageRemoteDataSource) {
    return new PetsByDistancePagingSource(latitud, longitud, petsPageRemoteDataSource);
  }
}
