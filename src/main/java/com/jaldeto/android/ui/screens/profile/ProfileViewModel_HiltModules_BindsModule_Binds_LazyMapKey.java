package com.jaldeto.android.ui.screens.profile;

public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key
  static ProfileViewModel keepFieldType;

  /**
   * Holds ProfileViewModel's fully qualified name. It must change if that class is moved or
   * renamed.
   */
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.profile.ProfileViewModel";
}
