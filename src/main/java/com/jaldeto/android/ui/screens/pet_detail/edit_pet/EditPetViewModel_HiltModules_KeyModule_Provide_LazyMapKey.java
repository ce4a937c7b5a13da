/*
 * Holds EditPetViewModel's qualified class name, the lazy map key for KeyModule.provide.
 */
package com.jaldeto.android.ui.screens.pet_detail.edit_pet;

public final class EditPetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.pet_detail.edit_pet.EditPetViewModel";

  static EditPetViewModel keepFieldType;
}
