/*
 * Exposes the constant true from FavoritePetsViewModel's KeyModule as a Factory. create always
 * returns one shared instance, and get and provide both delegate to KeyModule.provide.
 */
package com.jaldeto.android.ui.screens.favorite;

import dagger.internal.Factory;

public final class FavoritePetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoritePetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoritePetsViewModel_HiltModules.KeyModule.provide()
        ;
  }

  /**
   * The holder class defers creating the shared instance until create first touches it.
   */
  private static final class InstanceHolder {
    static final FavoritePetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoritePetsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
