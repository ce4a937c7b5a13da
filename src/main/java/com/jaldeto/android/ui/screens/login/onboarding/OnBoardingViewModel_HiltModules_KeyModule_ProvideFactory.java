/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. create hands out one shared instance,
 * and get boxes the true value that provide forwards from OnBoardingViewModel_HiltModules.
 */
package com.jaldeto.android.ui.screens.login.onboarding;

import dagger.internal.Factory;

public final class OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This static form lets callers read the value without going through a factory object.
   */
  public static boolean provide() {
    return OnBoardingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
