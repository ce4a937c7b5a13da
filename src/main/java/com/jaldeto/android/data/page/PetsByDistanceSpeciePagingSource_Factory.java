/*
 * Supplies PetsByDistanceSpeciePagingSource to Dagger, adding a specie string to the inputs of the
 * distance-only factory. create keeps four providers, get resolves specie, latitud, longitud and
 * the remote source in that order, and newInstance passes them to the paging source constructor
 * with the coordinates unboxed to double.
 */
package com.jaldeto.android.data.page;

import com.jaldeto.android.data.remote.PetsPageRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PetsByDistanceSpeciePagingSource_Factory implements Factory<PetsByDistanceSpeciePagingSource> {
  private final Provider<String> specieProvider;

  private final Provider<Double> latitudProvider;

  /**
   * latitud and longitud share the type Provider<Double>, so swapping them in create or the
   * constructor would still compile but would reverse the coordinates.
   */
  private final Provider<Double> longitudProvider;

  private final Provider<PetsPageRemoteDataSource> petsPageRemoteDataSourceProvider;

  private PetsByDistanceSpeciePagingSource_Factory(Provider<String> specieProvider,
      Provider<Double> latitudProvider, Provider<Double> longitudProvider,
      Provider<PetsPageRemoteDataSource> petsPageRemoteDataSourceProvider) {
    this.specieProvider = specieProvider;
    this.latitudProvider = latitudProvider;
    this.longitudProvider = longitudProvider;
    this.petsPageRemoteDataSourceProvider = petsPageRemoteDataSourceProvider;
  }

  @Override
  public PetsByDistanceSpeciePagingSource get() {
    // A null Double from either coordinate provider throws NullPointerException here during
    // unboxing, while a null specie string is passed on without any check.
    return newInstance(specieProvider.get(), latitudProvider.get(), longitudProvider.get(), petsPageRemoteDataSourceProvider.get());
  }

  public static PetsByDistanceSpeciePagingSource_Factory create(Provider<String> specieProvider,
      Provider<Double> latitudProvider, Provider<Double> longitudProvider,
      Provider<PetsPageRemoteDataSource> petsPageRemoteDataSourceProvider) {
    return new PetsByDistanceSpeciePagingSource_Factory(specieProvider, latitudProvider, longitudProvider, petsPageRemoteDataSourceProvider);
  }

  public static PetsByDistanceSpeciePagingSource newInstance(String specie, double latitud,
      double longitud, PetsPageRemoteDataSource petsPageRemoteDataSource) {
    return new PetsByDistanceSpeciePagingSource(specie, latitud, longitud, petsPageRemoteDataSource);
  }
}
