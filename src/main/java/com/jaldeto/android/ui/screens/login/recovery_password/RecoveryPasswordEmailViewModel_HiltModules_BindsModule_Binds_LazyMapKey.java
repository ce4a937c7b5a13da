/*
 * Holds the class name string that keys the BindsModule map entry, plus a static field typed as
 * RecoveryPasswordEmailViewModel.
 */
package com.jaldeto.android.ui.screens.login.recovery_password;

public final class RecoveryPasswordEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.login.recovery_password.RecoveryPasswordEmailViewModel";

  static RecoveryPasswordEmailViewModel keepFieldType;
}
