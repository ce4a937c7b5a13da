/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. get() boxes the constant true, and
 * create() returns one shared instance.
 */
package com.jaldeto.android.ui.screens.pets;

import dagger.internal.Factory;

public final class PetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PetsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create() first loads this holder, only once.
   */
  private static final class InstanceHolder {
    static final PetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PetsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
