/*
 * Supplies TokenDataSourceImpl objects from a provider of LoginApiService, the same service type
 * that LoginRemoteDataSourceImpl_Factory consumes.
 */
package com.jaldeto.android.framework.remote;

import com.jaldeto.android.framework.remote.api.LoginApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TokenDataSourceImpl_Factory implements Factory<TokenDataSourceImpl> {
  private final Provider<LoginApiService> loginApiServiceProvider;

  private TokenDataSourceImpl_Factory(Provider<LoginApiService> loginApiServiceProvider) {
    this.loginApiServiceProvider = loginApiServiceProvider;
  }

  @Override
  public TokenDataSourceImpl get() {
    // A fresh TokenDataSourceImpl is built on each call around the service the provider yields at
    // that time.
    return newInstance(loginApiServiceProvider.get());
  }

  public static TokenDataSourceImpl_Factory create(
      Provider<LoginApiService> loginApiServiceProvider) {
    return new TokenDataSourceImpl_Factory(loginApiServiceProvider);
  }

  /**
   * Usable without a provider when the service is already at hand.
   */
  public static TokenDataSourceImpl newInstance(LoginApiService loginApiService) {
    return new TokenDataSourceImpl(loginApiService);
  }
}
