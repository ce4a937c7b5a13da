/*
 * Gives the LoginEmailViewModel class-name string standing for the lazy map key of
 * KeyModule.provide.
 */
package com.jaldeto.android.ui.screens.login.email;

public final class LoginEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.login.email.LoginEmailViewModel";

  @SuppressWarnings("unused")
  static LoginEmailViewModel keepFieldType;
}
