/*
 * Provides the true flag that KeyModule contributes for SheltersViewModel, with get and provide
 * both delegating to KeyModule.provide. create returns one shared instance from a nested holder
 * class that the JVM initializes on first access.
 */
package com.jaldeto.android.ui.screens.shelters;

import dagger.internal.Factory;

public final class SheltersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SheltersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SheltersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SheltersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SheltersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
