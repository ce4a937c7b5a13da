/*
 * Stores SheltersViewModel's fully qualified name as the string form of the BindsModule lazy key.
 */
package com.jaldeto.android.ui.screens.shelters;

public final class SheltersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.shelters.SheltersViewModel";
  static SheltersViewModel keepFieldType = null;
}
