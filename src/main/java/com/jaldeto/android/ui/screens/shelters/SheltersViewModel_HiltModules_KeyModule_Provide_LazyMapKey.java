/*
 * Stores SheltersViewModel's fully qualified name as the string form of the KeyModule lazy key.
 */
package com.jaldeto.android.ui.screens.shelters;

public final class SheltersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.shelters.SheltersViewModel";
  static SheltersViewModel keepFieldType = null;
}
