/*
 * Builds a UserDataStoreHelper for Dagger: get() takes a Context from contextProvider and passes
 * it to provideUserDataStoreHelper, which calls the PreferencesModule singleton.
 */
package com.jaldeto.android.di.local;

import android.content.Context;

import com.jaldeto.android.framework.local.preferences.UserDataStoreHelper;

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
public final class PreferencesModule_ProvideUserDataStoreHelperFactory implements Factory<UserDataStoreHelper> {
  private final Provider<Context> contextProvider;

  // Private, so create() is the only way to build this factory.
  private PreferencesModule_ProvideUserDataStoreHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataStoreHelper get() {
    // This factory caches nothing, so each call reaches the module method again.
    return provideUserDataStoreHelper(contextProvider.get());
  }

  public static PreferencesModule_ProvideUserDataStoreHelperFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideUserDataStoreHelperFactory(contextProvider);
  }

  public static UserDataStoreHelper provideUserDataStoreHelper(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // helper.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideUserDataStoreHelper(context));
  }
}
