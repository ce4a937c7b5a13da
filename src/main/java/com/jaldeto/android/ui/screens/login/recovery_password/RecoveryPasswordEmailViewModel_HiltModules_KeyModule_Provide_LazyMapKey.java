/*
 * Holds the class name string that keys the KeyModule map entry, plus a static field typed as
 * RecoveryPasswordEmailViewModel.
 */
package com.jaldeto.android.ui.screens.login.recovery_password;

public final class RecoveryPasswordEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.login.recovery_password.RecoveryPasswordEmailViewModel";

  static RecoveryPasswordEmailViewModel keepFieldType;
}
