/*
 * Supplies SheltersRepositoryImpl to Dagger from two dependencies, a remote shelters source and
 * the local login source. create stores a provider for each, get resolves the remote one first and
 * then the local one, and newInstance passes both to the repository constructor in that order.
 */
package com.jaldeto.android.data;

import com.jaldeto.android.data.local.LoginLocalDataSource;
import com.jaldeto.android.data.remote.SheltersRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SheltersRepositoryImpl_Factory implements Factory<SheltersRepositoryImpl> {
  private final Provider<SheltersRemoteDataSource> remoteDataSourceProvider;

  /**
   * The login and token repository factories also take a LoginLocalDataSource. Whether all of them
   * get one shared object is decided by that type's binding, not here.
   */
  private final Provider<LoginLocalDataSource> loginLocalDataSourceProvider;

  private SheltersRepositoryImpl_Factory(
      Provider<SheltersRemoteDataSource> remoteDataSourceProvider,
      Provider<LoginLocalDataSource> loginLocalDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.loginLocalDataSourceProvider = loginLocalDataSourceProvider;
  }

  @Override
  public SheltersRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get(), loginLocalDataSourceProvider.get());
  }

  public static SheltersRepositoryImpl_Factory create(
      Provider<SheltersRemoteDataSource> remoteDataSourceProvider,
      Provider<LoginLocalDataSource> loginLocalDataSourceProvider) {
    return new SheltersRepositoryImpl_Factory(remoteDataSourceProvider, loginLocalDataSourceProvider);
  }

  public static SheltersRepositoryImpl newInstance(SheltersRemoteDataSource remoteDataSource,
      LoginLocalDataSource loginLocalDataSource) {
    return new SheltersRepositoryImpl(remoteDataSource, loginLocalDataSource);
  }
}
