/*
 * Exposes KeyModule.provide as a single shared Dagger Factory of Boolean, whose get boxes the true
 * that provide returns.
 */
package com.jaldeto.android.ui.screens.login.adopter_or_shelter;

import dagger.internal.Factory;

public final class AdopterShelterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdopterShelterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdopterShelterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on the first create call; JVM class initialization runs this once, even
   * under concurrent calls.
   */
  private static final class InstanceHolder {
    static final AdopterShelterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdopterShelterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
