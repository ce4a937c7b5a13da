/*
 * Exposes the marker from KeyModule.provide() as a Dagger factory that has no state, so one shared
 * instance serves every caller.
 */
package com.jaldeto.android.ui.screens.login.register_shelter;

import dagger.internal.Factory;

public final class RegisterShelterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegisterShelterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegisterShelterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is set up only on the first create() call. Java class initialisation makes
     * sure this single instance is built only once.
     */
    static final RegisterShelterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterShelterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
