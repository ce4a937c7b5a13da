/*
 * Supplies LoginRepositoryImpl to Dagger from four dependencies: a remote login source, a local
 * login source, a local user source and a TokenProvider. create stores one provider for each, get
 * resolves all four and passes them to newInstance, and newInstance forwards them to the
 * repository constructor in that same order.
 */
package com.jaldeto.android.data;

import com.jaldeto.android.data.local.LoginLocalDataSource;
import com.jaldeto.android.data.local.UserLocalDataSource;
import com.jaldeto.android.data.remote.LoginRemoteDataSource;
import com.jaldeto.android.utils.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private final Provider<LoginLocalDataSource> loginLocalDataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  /**
   * Unlike the other three fields, this name has no Provider suffix, but it still holds a
   * Provider, not a TokenProvider instance.
   */
  private final Provider<TokenProvider> tokenProvider;

  private LoginRepositoryImpl_Factory(
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<LoginLocalDataSource> loginLocalDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<TokenProvider> tokenProvider) {
    this.loginRemoteDataSourceProvider = loginRemoteDataSourceProvider;
    this.loginLocalDataSourceProvider = loginLocalDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // Java evaluates arguments left to right, so the four providers are queried in that order on
    // each call, and each call returns a new repository.
    return newInstance(loginRemoteDataSourceProvider.get(), loginLocalDataSourceProvider.get(), userLocalDataSourceProvider.get(), tokenProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<LoginLocalDataSource> loginLocalDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider, Provider<TokenProvider> tokenProvider) {
    return new LoginRepositoryImpl_Factory(loginRemoteDataSourceProvider, loginLocalDataSourceProvider, userLocalDataSourceProvider, tokenProvider);
  }

  /**
   * Takes already resolved instances, so it builds a repository without going through any
   * provider.
   */
  public static LoginRepositoryImpl newInstance(LoginRemoteDataSource loginRemoteDataSource,
      LoginLocalDataSource loginLocalDataSource, UserLocalDataSource userLocalDataSource,
      TokenProvider tokenProvider) {
    return new LoginRepositoryImpl(loginRemoteDataSource, loginLocalDataSource, userLocalDataSource, tokenProvider);
  }
}
