/*
 * Supplies LoginRemoteDataSourceImpl objects built on a LoginApiService from a supplied provider;
 * the private constructor makes create the only way to obtain a factory.
 */
package com.jaldeto.android.framework.remote;

import com.jaldeto.android.framework.remote.api.LoginApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginRemoteDataSourceImpl_Factory implements Factory<LoginRemoteDataSourceImpl> {
  private final Provider<LoginApiService> loginApiServiceProvider;

  private LoginRemoteDataSourceImpl_Factory(
      Provider<LoginApiService> loginApiServiceProvider) {
    this.loginApiServiceProvider = loginApiServiceProvider;
  }

  @Override
  public LoginRemoteDataSourceImpl get() {
    // The service is fetched from the provider on each call and handed straight to a new data
    // source.
    return newInstance(loginApiServiceProvider.get());
  }

  public static LoginRemoteDataSourceImpl_Factory create(
      Provider<LoginApiService> loginApiServiceProvider) {
    return new LoginRemoteDataSourceImpl_Factory(loginApiServiceProvider);
  }

  public static LoginRemoteDataSourceImpl newInstance(LoginApiService loginApiService) {
    return new LoginRemoteDataSourceImpl(loginApiService);
  }
}
