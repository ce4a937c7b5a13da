/*
 * Builds UserDataStoreHelper objects from a provider of Android Context, which create stores
 * unresolved until get asks for it.
 */
package com.jaldeto.android.framework.local.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserDataStoreHelper_Factory implements Factory<UserDataStoreHelper> {
  private final Provider<Context> contextProvider;

  private UserDataStoreHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataStoreHelper get() {
    return newInstance(contextProvider.get());
  }

  public static UserDataStoreHelper_Factory create(Provider<Context> contextProvider) {
    return new UserDataStoreHelper_Factory(contextProvider);
  }

  /**
   * Takes the Context directly, bypassing the provider; each call returns a distinct helper.
   */
  public static UserDataStoreHelper newInstance(Context context) {
    return new UserDataStoreHelper(context);
  }
}
