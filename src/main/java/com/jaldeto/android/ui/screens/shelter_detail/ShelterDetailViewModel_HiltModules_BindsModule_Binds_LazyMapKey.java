/*
 * Stores ShelterDetailViewModel's fully qualified name as the string form of the BindsModule
 * entry's lazy class key.
 */
package com.jaldeto.android.ui.screens.shelter_detail;

public final class ShelterDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.shelter_detail.ShelterDetailViewModel";
  static ShelterDetailViewModel keepFieldType = null;
}
