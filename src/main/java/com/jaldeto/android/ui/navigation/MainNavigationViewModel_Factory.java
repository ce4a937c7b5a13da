/*
 * Builds MainNavigationViewModel instances from a GetUserRolUseCase supplied by a stored provider.
 * create wraps the provider, and get resolves it and passes the result to newInstance, which calls
 * the constructor.
 */
package com.jaldeto.android.ui.navigation;

import com.jaldeto.android.usecase.login.GetUserRolUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainNavigationViewModel_Factory implements Factory<MainNavigationViewModel> {
  private final Provider<GetUserRolUseCase> getUserRolUseCaseProvider;

  private MainNavigationViewModel_Factory(Provider<GetUserRolUseCase> getUserRolUseCaseProvider) {
    this.getUserRolUseCaseProvider = getUserRolUseCaseProvider;
  }

  @Override
  public MainNavigationViewModel get() {
    return newInstance(getUserRolUseCaseProvider.get());
  }

  public static MainNavigationViewModel_Factory create(
      Provider<GetUserRolUseCase> getUserRolUseCaseProvider) {
    return new MainNavigationViewModel_Factory(getUserRolUseCaseProvider);
  }

  /**
   * Usable without a factory instance when a GetUserRolUseCase is already at hand.
   */
  public static MainNavigationViewModel newInstance(GetUserRolUseCase getUserRolUseCase) {
    return new MainNavigationViewModel(getUserRolUseCase);
  }
}
