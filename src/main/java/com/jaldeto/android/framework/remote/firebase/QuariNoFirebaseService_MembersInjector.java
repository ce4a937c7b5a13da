/*
 * Fills the loginLocalDataSource field of an already built QuariNoFirebaseService from a provider
 * held since construction. create builds the injector, and injectMembers asks the provider for a
 * value on each call and assigns it through the static helper.
 */
package com.jaldeto.android.framework.remote.firebase;

import com.jaldeto.android.data.local.LoginLocalDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class QuariNoFirebaseService_MembersInjector implements MembersInjector<QuariNoFirebaseService> {
  private final Provider<LoginLocalDataSource> loginLocalDataSourceProvider;

  private QuariNoFirebaseService_MembersInjector(
      Provider<LoginLocalDataSource> loginLocalDataSourceProvider) {
    this.loginLocalDataSourceProvider = loginLocalDataSourceProvider;
  }

  @Override
  public void injectMembers(QuariNoFirebaseService instance) {
    injectLoginLocalDataSource(instance, loginLocalDataSourceProvider.get());
  }

  public static MembersInjector<QuariNoFirebaseService> create(
      Provider<LoginLocalDataSource> loginLocalDataSourceProvider) {
    return new QuariNoFirebaseService_MembersInjector(loginLocalDataSourceProvider);
  }

  /**
   * Writes straight into the field, so that field must be visible within this package and must not
   * be final.
   */
  public static void injectLoginLocalDataSource(QuariNoFirebaseService instance,
      LoginLocalDataSource loginLocalDataSource) {
    instance.loginLocalDataSource = loginLocalDataSource;
  }
}
