/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. create returns one lazily built shared
 * instance, and get boxes the true value that provide forwards from
 * RecoveryPasswordEmailViewModel_HiltModules.
 */
package com.jaldeto.android.ui.screens.login.recovery_password;

import dagger.internal.Factory;

public final class RecoveryPasswordEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecoveryPasswordEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The static form returns the primitive value without needing a factory object.
   */
  public static boolean provide() {
    return RecoveryPasswordEmailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RecoveryPasswordEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecoveryPasswordEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
