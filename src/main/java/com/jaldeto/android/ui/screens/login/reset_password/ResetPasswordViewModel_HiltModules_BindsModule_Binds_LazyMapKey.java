package com.jaldeto.android.ui.screens.login.reset_password;

/**
 * Holds the class name used as the lazy class key for {@link ResetPasswordViewModel}.
 */
public final class ResetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal ResetPasswordViewModel's fully qualified name; rename both together.
   */
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.login.reset_password.ResetPasswordViewModel";

  /**
   * Never read; its declared type ties this holder to ResetPasswordViewModel.
   */
  @SuppressWarnings("unused")
  static ResetPasswordViewModel keepFieldType;
}
