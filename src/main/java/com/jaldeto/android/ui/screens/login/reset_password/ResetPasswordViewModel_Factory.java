/*
 * Builds ResetPasswordViewModel objects for Dagger from two use-case providers. create() stores
 * the providers once. Each get() call then reads both providers and passes the values to
 * newInstance(), which calls the constructor directly, so each call returns a new view model.
 */
package com.jaldeto.android.ui.screens.login.reset_password;

import com.jaldeto.android.usecase.login.ChangePasswordUseCase;
import com.jaldeto.android.usecase.login.ResetPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private ResetPasswordViewModel_Factory(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // The arguments are read in the order of the view model's constructor parameters. The two
    // types differ, so putting them in the wrong order would fail to compile.
    return newInstance(changePasswordUseCaseProvider.get(), resetPasswordUseCaseProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    return new ResetPasswordViewModel_Factory(changePasswordUseCaseProvider, resetPasswordUseCaseProvider);
  }

  public static ResetPasswordViewModel newInstance(ChangePasswordUseCase changePasswordUseCase,
      ResetPasswordUseCase resetPasswordUseCase) {
    return new ResetPasswordViewModel(changePasswordUseCase, resetPasswordUseCase);
  }
}
