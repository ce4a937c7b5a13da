/*
 * Provides the true flag that KeyModule contributes for EditShelterViewModel, with both get and
 * the static provide delegating to KeyModule.provide. create returns one shared instance kept in a
 * nested holder class, which the JVM initializes only on first access.
 */
package com.jaldeto.android.ui.screens.shelterProfile.edit_shelter;

import dagger.internal.Factory;

public final class EditShelterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditShelterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditShelterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EditShelterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditShelterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
