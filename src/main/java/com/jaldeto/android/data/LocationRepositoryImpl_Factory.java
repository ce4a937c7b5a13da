/*
 * Supplies LocationRepositoryImpl to Dagger: create wraps a LocationDataSource provider, and each
 * get asks that provider for a data source and hands it to newInstance, which calls the repository
 * constructor.
 */
package com.jaldeto.android.data;

import com.jaldeto.android.data.remote.LocationDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<LocationDataSource> locationDataSourceProvider;

  private LocationRepositoryImpl_Factory(
      Provider<LocationDataSource> locationDataSourceProvider) {
    this.locationDataSourceProvider = locationDataSourceProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    // Builds a new repository on each call; whether the data source is shared depends on how its
    // provider was bound.
    return newInstance(locationDataSourceProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(
      Provider<LocationDataSource> locationDataSourceProvider) {
    return new LocationRepositoryImpl_Factory(locationDataSourceProvider);
  }

  public static LocationRepositoryImpl newInstance(LocationDataSource locationDataSource) {
    return new LocationRepositoryImpl(locationDataSource);
  }
}
