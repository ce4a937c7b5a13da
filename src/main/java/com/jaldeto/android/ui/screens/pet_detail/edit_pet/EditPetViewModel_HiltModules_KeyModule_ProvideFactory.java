/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. get() boxes its constant true result,
 * and create() returns one shared instance.
 */
package com.jaldeto.android.ui.screens.pet_detail.edit_pet;

import dagger.internal.Factory;

public final class EditPetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditPetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditPetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create() first loads this holder, and JVM class initialization does
   * this only once.
   */
  private static final class InstanceHolder {
    static final EditPetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditPetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
