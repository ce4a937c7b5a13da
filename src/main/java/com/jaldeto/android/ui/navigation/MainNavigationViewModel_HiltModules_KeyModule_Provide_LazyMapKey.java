/*
 * Records MainNavigationViewModel's fully qualified name as a lazy map key, with a field typed to
 * that class.
 */
package com.jaldeto.android.ui.navigation;

public final class MainNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.navigation.MainNavigationViewModel";

  static MainNavigationViewModel keepFieldType;
}
