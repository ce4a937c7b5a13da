/*
 * Supplies TokenRepositoryImpl to Dagger by pairing a remote TokenDataSource with the local login
 * source. create captures a provider for each, get resolves both on every call, and newInstance
 * builds the repository with the token source first and the local source second.
 */
package com.jaldeto.android.data;

import com.jaldeto.android.data.local.LoginLocalDataSource;
import com.jaldeto.android.data.remote.TokenDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TokenRepositoryImpl_Factory implements Factory<TokenRepositoryImpl> {
  private final Provider<TokenDataSource> tokenDataSourceProvider;

  private final Provider<LoginLocalDataSource> loginLocalDataSourceProvider;

  private TokenRepositoryImpl_Factory(Provider<TokenDataSource> tokenDataSourceProvider,
      Provider<LoginLocalDataSource> loginLocalDataSourceProvider) {
    this.tokenDataSourceProvider = tokenDataSourceProvider;
    this.loginLocalDataSourceProvider = loginLocalDataSourceProvider;
  }

  @Override
  public TokenRepositoryImpl get() {
    // The argument order must match newInstance's parameter list. The two types differ, so
    // swapping them fails to compile and cannot pass a source to the wrong parameter.
    return newInstance(tokenDataSourceProvider.get(), loginLocalDataSourceProvider.get());
  }

  public static TokenRepositoryImpl_Factory create(
      Provider<TokenDataSource> tokenDataSourceProvider,
      Provider<LoginLocalDataSource> loginLocalDataSourceProvider) {
    return new TokenRepositoryImpl_Factory(tokenDataSourceProvider, loginLocalDataSourceProvider);
  }

  public static TokenRepositoryImpl newInstance(TokenDataSource tokenDataSource,
      LoginLocalDataSource loginLocalDataSource) {
    return new TokenRepositoryImpl(tokenDataSource, loginLocalDataSource);
  }
}
