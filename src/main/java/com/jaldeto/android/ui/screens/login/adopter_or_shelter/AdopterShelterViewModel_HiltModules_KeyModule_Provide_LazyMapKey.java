/*
 * Gives the AdopterShelterViewModel class-name string that stands for the lazy map key of
 * KeyModule.provide, plus a field of that type.
 */
package com.jaldeto.android.ui.screens.login.adopter_or_shelter;

public final class AdopterShelterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.login.adopter_or_shelter.AdopterShelterViewModel";

  @SuppressWarnings("unused")
  static AdopterShelterViewModel keepFieldType;
}
