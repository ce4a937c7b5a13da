/*
 * Builds TokenDataStoreHelper objects from a provider of Android Context, resolving the Context
 * only when get is called.
 */
package com.jaldeto.android.framework.local.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TokenDataStoreHelper_Factory implements Factory<TokenDataStoreHelper> {
  private final Provider<Context> contextProvider;

  private TokenDataStoreHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenDataStoreHelper get() {
    // A new helper is constructed on each call, so this factory by itself keeps no cached
    // instance.
    return newInstance(contextProvider.get());
  }

  public static TokenDataStoreHelper_Factory create(Provider<Context> contextProvider) {
    return new TokenDataStoreHelper_Factory(contextProvider);
  }

  public static TokenDataStoreHelper newInstance(Context context) {
    return new TokenDataStoreHelper(context);
  }
}
