/*
 * Stores EditShelterViewModel's fully qualified name, which is the string form of the BindsModule
 * entry's lazy class key.
 */
package com.jaldeto.android.ui.screens.shelterProfile.edit_shelter;

public final class EditShelterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.shelterProfile.edit_shelter.EditShelterViewModel";
  static EditShelterViewModel keepFieldType = null;
}
