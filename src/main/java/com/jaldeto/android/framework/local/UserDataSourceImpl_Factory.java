/*
 * Supplies UserDataSourceImpl objects from a provider of UserDataStoreHelper, delaying the helper
 * lookup from create until get is called.
 */
package com.jaldeto.android.framework.local;

import com.jaldeto.android.framework.local.preferences.UserDataStoreHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserDataSourceImpl_Factory implements Factory<UserDataSourceImpl> {
  private final Provider<UserDataStoreHelper> userDataStoreHelperProvider;

  private UserDataSourceImpl_Factory(Provider<UserDataStoreHelper> userDataStoreHelperProvider) {
    this.userDataStoreHelperProvider = userDataStoreHelperProvider;
  }

  @Override
  public UserDataSourceImpl get() {
    // Asks the provider again on every call and wraps the result in a new UserDataSourceImpl.
    return newInstance(userDataStoreHelperProvider.get());
  }

  public static UserDataSourceImpl_Factory create(
      Provider<UserDataStoreHelper> userDataStoreHelperProvider) {
    return new UserDataSourceImpl_Factory(userDataStoreHelperProvider);
  }

  /**
   * Static path for callers that already hold a helper and need no provider.
   */
  public static UserDataSourceImpl newInstance(UserDataStoreHelper userDataStoreHelper) {
    return new UserDataSourceImpl(userDataStoreHelper);
  }
}
