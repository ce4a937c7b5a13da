/*
 * Builds LoginRegisterViewModel for Dagger from three providers: Cloudinary, CreateUserUseCase and
 * ValidateTokenUseCase. create stores the providers in a new factory. Each get call pulls one
 * value from every provider and hands them to newInstance, which calls the constructor with the
 * same argument order.
 */
package com.jaldeto.android.ui.screens.login.register;

import com.cloudinary.Cloudinary;
import com.jaldeto.android.usecase.login.CreateUserUseCase;
import com.jaldeto.android.usecase.login.ValidateTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginRegisterViewModel_Factory implements Factory<LoginRegisterViewModel> {
  /**
   * The providers are kept rather than their values, so every get call fetches its dependencies
   * again.
   */
  private final Provider<Cloudinary> cloudinaryProvider;

  private final Provider<CreateUserUseCase> createUserUseCaseProvider;

  private final Provider<ValidateTokenUseCase> validateTokenUseCaseProvider;

  private LoginRegisterViewModel_Factory(Provider<Cloudinary> cloudinaryProvider,
      Provider<CreateUserUseCase> createUserUseCaseProvider,
      Provider<ValidateTokenUseCase> validateTokenUseCaseProvider) {
    this.cloudinaryProvider = cloudinaryProvider;
    this.createUserUseCaseProvider = createUserUseCaseProvider;
    this.validateTokenUseCaseProvider = validateTokenUseCaseProvider;
  }

  @Override
  public LoginRegisterViewModel get() {
    // The arguments must follow the constructor's order: cloudinary first, then the create-user
    // use case, then the token-validation use case. Whether repeated calls share these objects
    // depends on how each one is bound.
    return newInstance(cloudinaryProvider.get(), createUserUseCaseProvider.get(), validateTokenUseCaseProvider.get());
  }

  /**
   * Every call returns a separate factory holding the given providers; no shared instance exists
   * here.
   */
  public static LoginRegisterViewModel_Factory create(Provider<Cloudinary> cloudinaryProvider,
      Provider<CreateUserUseCase> createUserUseCaseProvider,
      Provider<ValidateTokenUseCase> validateTokenUseCaseProvider) {
    return new LoginRegisterViewModel_Factory(cloudinaryProvider, createUserUseCaseProvider, validateTokenUseCaseProvider);
  }

  /**
   * Callers that already hold all three dependencies can build the view model directly, without
   * providers.
   */
  public static LoginRegisterViewModel newInstance(Cloudinary cloudinary,
      CreateUserUseCase createUserUseCase, ValidateTokenUseCase validateTokenUseCase) {
    return new LoginRegisterViewModel(cloudinary, createUserUseCase, validateTokenUseCase);
  }
}
