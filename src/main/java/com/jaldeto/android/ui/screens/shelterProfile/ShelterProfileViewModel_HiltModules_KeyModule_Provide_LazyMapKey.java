package com.jaldeto.android.ui.screens.shelterProfile;

public final class ShelterProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key
  static ShelterProfileViewModel keepFieldType;

  /**
   * Holds ShelterProfileViewModel's fully qualified name. It must change if that class is moved or
   * renamed.
   */
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.shelterProfile.ShelterProfileViewModel";
}
