/*
 * Supplies the class-name string used as the lazy map key for BindsModule.binds.
 */
package com.jaldeto.android.ui.screens.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.home.HomeViewModel";

  @SuppressWarnings("unused")
  static HomeViewModel keepFieldType;
}
