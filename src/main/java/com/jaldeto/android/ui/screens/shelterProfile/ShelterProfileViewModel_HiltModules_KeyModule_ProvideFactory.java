/*
 * Exposes ShelterProfileViewModel_HiltModules.KeyModule.provide as a Dagger Factory of Boolean.
 * create always returns one shared instance from the nested holder, which the JVM initializes on
 * first access, and get boxes the constant true.
 */
package com.jaldeto.android.ui.screens.shelterProfile;

import dagger.internal.Factory;

public final class ShelterProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShelterProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShelterProfileViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ShelterProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShelterProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
