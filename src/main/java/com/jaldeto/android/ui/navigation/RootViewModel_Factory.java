/*
 * Builds RootViewModel instances from five login-related use cases, each held behind its own
 * provider. create stores the providers, and get resolves all five and hands them to newInstance,
 * which calls the RootViewModel constructor directly. The providers are consulted again on every
 * get call, so each view model receives whatever the providers return at that moment.
 */
package com.jaldeto.android.ui.navigation;

import com.jaldeto.android.usecase.login.GetTokenUseCase;
import com.jaldeto.android.usecase.login.GetUserRolUseCase;
import com.jaldeto.android.usecase.login.IsAutologinUseCase;
import com.jaldeto.android.usecase.login.ValidateTokenUseCase;
import com.jaldeto.android.usecase.login.ValidateTokenUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RootViewModel_Factory implements Factory<RootViewModel> {
  private final Provider<IsAutologinUseCase> isAutologinUseCaseProvider;

  private final Provider<GetUserRolUseCase> getUserRolUseCaseProvider;

  private final Provider<GetTokenUseCase> getTokenUseCaseProvider;

  private final Provider<ValidateTokenUseCase> validateTokenUseCaseProvider;

  private final Provider<ValidateTokenUserUseCase> validateTokenUserUseCaseProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private RootViewModel_Factory(Provider<IsAutologinUseCase> isAutologinUseCaseProvider,
      Provider<GetUserRolUseCase> getUserRolUseCaseProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<ValidateTokenUseCase> validateTokenUseCaseProvider,
      Provider<ValidateTokenUserUseCase> validateTokenUserUseCaseProvider) {
    this.isAutologinUseCaseProvider = isAutologinUseCaseProvider;
    this.getUserRolUseCaseProvider = getUserRolUseCaseProvider;
    this.getTokenUseCaseProvider = getTokenUseCaseProvider;
    this.validateTokenUseCaseProvider = validateTokenUseCaseProvider;
    this.validateTokenUserUseCaseProvider = validateTokenUserUseCaseProvider;
  }

  @Override
  public RootViewModel get() {
    // Resolves the providers left to right in the same order as the constructor parameters; if any
    // provider throws, no view model is built.
    return newInstance(isAutologinUseCaseProvider.get(), getUserRolUseCaseProvider.get(), getTokenUseCaseProvider.get(), validateTokenUseCaseProvider.get(), validateTokenUserUseCaseProvider.get());
  }

  public static RootViewModel_Factory create(
      Provider<IsAutologinUseCase> isAutologinUseCaseProvider,
      Provider<GetUserRolUseCase> getUserRolUseCaseProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<ValidateTokenUseCase> validateTokenUseCaseProvider,
      Provider<ValidateTokenUserUseCase> validateTokenUserUseCaseProvider) {
    return new RootViewModel_Factory(isAutologinUseCaseProvider, getUserRolUseCaseProvider, getTokenUseCaseProvider, validateTokenUseCaseProvider, validateTokenUserUseCaseProvider);
  }

  /**
   * Takes use cases that are already resolved, so a caller holding instances can build a
   * RootViewModel without any providers.
   */
  public static RootViewModel newInstance(IsAutologinUseCase isAutologinUseCase,
      GetUserRolUseCase getUserRolUseCase, GetTokenUseCase getTokenUseCase,
      ValidateTokenUseCase validateTokenUseCase,
      ValidateTokenUserUseCase validateTokenUserUseCase) {
    return new RootViewModel(isAutologinUseCase, getUserRolUseCase, getTokenUseCase, validateTokenUseCase, validateTokenUserUseCase);
  }
}
