/*
 * Holds the class name string that keys the KeyModule map entry, and a static field typed as
 * OnBoardingViewModel.
 */
package com.jaldeto.android.ui.screens.login.onboarding;

public final class OnBoardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.login.onboarding.OnBoardingViewModel";

  static OnBoardingViewModel keepFieldType;
}
