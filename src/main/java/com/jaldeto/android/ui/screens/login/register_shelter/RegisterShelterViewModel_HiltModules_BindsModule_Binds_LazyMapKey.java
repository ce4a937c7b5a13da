package com.jaldeto.android.ui.screens.login.register_shelter;

/**
 * Holds the class name used as the lazy class key for {@link RegisterShelterViewModel}.
 */
public final class RegisterShelterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal RegisterShelterViewModel's fully qualified name, because it stands for the class
   * key; rename both together.
   */
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.login.register_shelter.RegisterShelterViewModel";

  /**
   * Never read; its declared type ties this holder to RegisterShelterViewModel.
   */
  @SuppressWarnings("unused")
  static RegisterShelterViewModel keepFieldType;
}
