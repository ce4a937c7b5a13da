/*
 * Supplies OnBoardingViewModel instances to Dagger. create returns one shared factory object,
 * while get builds a new view model on every call because the constructor takes no dependencies.
 */
package com.jaldeto.android.ui.screens.login.onboarding;

import dagger.internal.Factory;

public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  @Override
  public OnBoardingViewModel get() {
    return newInstance();
  }

  public static OnBoardingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnBoardingViewModel newInstance() {
    return new OnBoardingViewModel();
  }

  /**
   * The holder class builds the single factory only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final OnBoardingViewModel_Factory INSTANCE = new OnBoardingViewModel_Factory();
  }
}
