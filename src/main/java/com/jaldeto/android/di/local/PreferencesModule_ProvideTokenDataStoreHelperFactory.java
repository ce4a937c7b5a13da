/*
 * Builds a TokenDataStoreHelper for Dagger: get() takes a Context from contextProvider and passes
 * it to provideTokenDataStoreHelper, which calls the PreferencesModule singleton.
 */
package com.jaldeto.android.di.local;

import android.content.Context;

import com.jaldeto.android.framework.local.preferences.TokenDataStoreHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PreferencesModule_ProvideTokenDataStoreHelperFactory implements Factory<TokenDataStoreHelper> {
  private final Provider<Context> contextProvider;

  // Private, so create() is the only way to build this factory.
  private PreferencesModule_ProvideTokenDataStoreHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenDataStoreHelper get() {
    // This factory caches nothing, so each call reaches the module method again.
    return provideTokenDataStoreHelper(contextProvider.get());
  }

  public static PreferencesModule_ProvideTokenDataStoreHelperFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideTokenDataStoreHelperFactory(contextProvider);
  }

  public static TokenDataStoreHelper provideTokenDataStoreHelper(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // helper.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideTokenDataStoreHelper(context));
  }
}
