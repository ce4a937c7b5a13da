/*
 * Holds the class name string that keys the BindsModule map entry, plus a static field typed as
 * LoginRegisterViewModel.
 */
package com.jaldeto.android.ui.screens.login.register;

public final class LoginRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.login.register.LoginRegisterViewModel";

  static LoginRegisterViewModel keepFieldType;
}
