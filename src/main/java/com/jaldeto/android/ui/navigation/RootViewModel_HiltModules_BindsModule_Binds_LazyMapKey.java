/*
 * Records RootViewModel's fully qualified name as a lazy map key, with a field typed to that
 * class.
 */
package com.jaldeto.android.ui.navigation;

public final class RootViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.navigation.RootViewModel";

  static RootViewModel keepFieldType;
}
