/*
 * Supplies LoginLocalDataSourceImpl objects to a dependency graph from a provider of
 * TokenDataStoreHelper. create only stores the provider, and get later resolves the helper and
 * passes it to newInstance, so the helper is looked up when an object is requested, not when the
 * factory is built.
 */
package com.jaldeto.android.framework.local;

import com.jaldeto.android.framework.local.preferences.TokenDataStoreHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginLocalDataSourceImpl_Factory implements Factory<LoginLocalDataSourceImpl> {
  private final Provider<TokenDataStoreHelper> tokenDataStoreHelperProvider;

  private LoginLocalDataSourceImpl_Factory(
      Provider<TokenDataStoreHelper> tokenDataStoreHelperProvider) {
    this.tokenDataStoreHelperProvider = tokenDataStoreHelperProvider;
  }

  @Override
  public LoginLocalDataSourceImpl get() {
    // Each call constructs a new data source; whether the same helper is shared across calls
    // depends on the provider.
    return newInstance(tokenDataStoreHelperProvider.get());
  }

  public static LoginLocalDataSourceImpl_Factory create(
      Provider<TokenDataStoreHelper> tokenDataStoreHelperProvider) {
    return new LoginLocalDataSourceImpl_Factory(tokenDataStoreHelperProvider);
  }

  public static LoginLocalDataSourceImpl newInstance(TokenDataStoreHelper tokenDataStoreHelper) {
    return new LoginLocalDataSourceImpl(tokenDataStoreHelper);
  }
}
