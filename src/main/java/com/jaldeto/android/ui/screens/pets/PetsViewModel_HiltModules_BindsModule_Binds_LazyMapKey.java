/*
 * Holds PetsViewModel's qualified class name, the lazy map key for BindsModule.binds.
 */
package com.jaldeto.android.ui.screens.pets;

public final class PetsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.pets.PetsViewModel";

  static PetsViewModel keepFieldType;
}
