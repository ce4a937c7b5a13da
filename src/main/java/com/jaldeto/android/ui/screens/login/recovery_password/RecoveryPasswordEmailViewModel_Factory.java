/*
 * Builds RecoveryPasswordEmailViewModel for Dagger from a ForgotPasswordUseCase provider. create
 * wraps the given provider in a new factory. Each get call asks that provider for a use case and
 * passes it to newInstance, which calls the constructor.
 */
package com.jaldeto.android.ui.screens.login.recovery_password;

import com.jaldeto.android.usecase.login.ForgotPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecoveryPasswordEmailViewModel_Factory implements Factory<RecoveryPasswordEmailViewModel> {
  private final Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider;

  private RecoveryPasswordEmailViewModel_Factory(
      Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider) {
    this.forgotPasswordUseCaseProvider = forgotPasswordUseCaseProvider;
  }

  @Override
  public RecoveryPasswordEmailViewModel get() {
    // The provider is queried on every call, so whether view models share one use case depends on
    // that use case's own binding.
    return newInstance(forgotPasswordUseCaseProvider.get());
  }

  /**
   * Each call makes a separate factory; unlike no-argument factories, there is no shared instance.
   */
  public static RecoveryPasswordEmailViewModel_Factory create(
      Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider) {
    return new RecoveryPasswordEmailViewModel_Factory(forgotPasswordUseCaseProvider);
  }

  public static RecoveryPasswordEmailViewModel newInstance(
      ForgotPasswordUseCase forgotPasswordUseCase) {
    return new RecoveryPasswordEmailViewModel(forgotPasswordUseCase);
  }
}
