/*
 * Builds AdopterShelterViewModel instances for Dagger from providers of four collaborators: user
 * lookup, user update, Firebase token retrieval and sending a token to the backend. create stores
 * the providers once. Each get call pulls one value from each provider in constructor order and
 * hands them to newInstance, which calls the constructor. newInstance also serves callers that
 * already hold the dependencies.
 */
package com.jaldeto.android.ui.screens.login.adopter_or_shelter;

import com.jaldeto.android.usecase.SendTokenToBackend;
import com.jaldeto.android.usecase.login.GetFirebaseTokenUseCase;
import com.jaldeto.android.usecase.login.GetUserUseCase;
import com.jaldeto.android.usecase.login.UpdateUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdopterShelterViewModel_Factory implements Factory<AdopterShelterViewModel> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private final Provider<SendTokenToBackend> sendTokenToBackendProvider;

  /**
   * Reachable only through create; the providers are kept as passed, with no null check.
   */
  private AdopterShelterViewModel_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider,
      Provider<SendTokenToBackend> sendTokenToBackendProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.getFirebaseTokenUseCaseProvider = getFirebaseTokenUseCaseProvider;
    this.sendTokenToBackendProvider = sendTokenToBackendProvider;
  }

  /**
   * Every call constructs a fresh AdopterShelterViewModel, querying the four providers each time
   * in the order user, update, token, send.
   */
  @Override
  public AdopterShelterViewModel get() {
    return newInstance(getUserUseCaseProvider.get(), updateUserUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), sendTokenToBackendProvider.get());
  }

  public static AdopterShelterViewModel_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider,
      Provider<SendTokenToBackend> sendTokenToBackendProvider) {
    return new AdopterShelterViewModel_Factory(getUserUseCaseProvider, updateUserUseCaseProvider, getFirebaseTokenUseCaseProvider, sendTokenToBackendProvider);
  }

  /**
   * Parameter order mirrors the AdopterShelterViewModel constructor; get relies on this method for
   * construction.
   */
  public static AdopterShelterViewModel newInstance(GetUserUseCase getUserUseCase,
      UpdateUserUseCase updateUserUseCase, GetFirebaseTokenUseCase getFirebaseTokenUseCase,
      SendTokenToBackend sendTokenToBackend) {
    return new AdopterShelterViewModel(getUserUseCase, updateUserUseCase, getFirebaseTokenUseCase, sendTokenToBackend);
  }
}
