package com.jaldeto.android.ui.screens.register_pet;

public final class RegisterPetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key
  static RegisterPetViewModel keepFieldType;

  /**
   * Holds RegisterPetViewModel's fully qualified name. It must change if that class is moved or
   * renamed.
   */
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.register_pet.RegisterPetViewModel";
}
