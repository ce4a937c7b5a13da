/*
 * Builds LoginEmailViewModel instances for Dagger from providers of a login-button use case, a
 * Firebase token use case and a backend token sender. create stores the three providers. Each get
 * call resolves them in constructor order and passes the results through newInstance to the
 * constructor, which direct callers may also use.
 */
package com.jaldeto.android.ui.screens.login.email;

import com.jaldeto.android.usecase.SendTokenToBackend;
import com.jaldeto.android.usecase.login.GetFirebaseTokenUseCase;
import com.jaldeto.android.usecase.login.LoginButtonTapUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginEmailViewModel_Factory implements Factory<LoginEmailViewModel> {
  private final Provider<LoginButtonTapUseCase> loginButtonTapUseCaseProvider;

  private final Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private final Provider<SendTokenToBackend> sendTokenToBackendProvider;

  /**
   * Private, so instances come only from create; the providers are stored without checks.
   */
  private LoginEmailViewModel_Factory(
      Provider<LoginButtonTapUseCase> loginButtonTapUseCaseProvider,
      Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider,
      Provider<SendTokenToBackend> sendTokenToBackendProvider) {
    this.loginButtonTapUseCaseProvider = loginButtonTapUseCaseProvider;
    this.getFirebaseTokenUseCaseProvider = getFirebaseTokenUseCaseProvider;
    this.sendTokenToBackendProvider = sendTokenToBackendProvider;
  }

  /**
   * Queries all three providers on every call and returns a new LoginEmailViewModel each time.
   */
  @Override
  public LoginEmailViewModel get() {
    return newInstance(loginButtonTapUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), sendTokenToBackendProvider.get());
  }

  public static LoginEmailViewModel_Factory create(
      Provider<LoginButtonTapUseCase> loginButtonTapUseCaseProvider,
      Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider,
      Provider<SendTokenToBackend> sendTokenToBackendProvider) {
    return new LoginEmailViewModel_Factory(loginButtonTapUseCaseProvider, getFirebaseTokenUseCaseProvider, sendTokenToBackendProvider);
  }

  /**
   * Parameter order mirrors the LoginEmailViewModel constructor; get relies on this method for
   * construction.
   */
  public static LoginEmailViewModel newInstance(LoginButtonTapUseCase loginButtonTapUseCase,
      GetFirebaseTokenUseCase getFirebaseTokenUseCase, SendTokenToBackend sendTokenToBackend) {
    return new LoginEmailViewModel(loginButtonTapUseCase, getFirebaseTokenUseCase, sendTokenToBackend);
  }
}
