/*
 * Holds PetDetailViewModel's qualified class name, the lazy map key for KeyModule.provide.
 */
package com.jaldeto.android.ui.screens.pet_detail;

public final class PetDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.pet_detail.PetDetailViewModel";

  static PetDetailViewModel keepFieldType;
}
