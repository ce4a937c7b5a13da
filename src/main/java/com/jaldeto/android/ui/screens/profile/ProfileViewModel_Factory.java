/*
 * Builds ProfileViewModel instances for Dagger by taking one value from each of four providers and
 * passing them to the constructor. The static create method wraps the providers in a factory, and
 * get resolves them on every call. newInstance is the single place that calls the constructor. A
 * change to the constructor's parameters must therefore be repeated in the fields, create, get and
 * newInstance.
 */
package com.jaldeto.android.ui.screens.profile;

import com.cloudinary.Cloudinary;
import com.jaldeto.android.usecase.login.DeleteTokenUseCase;
import com.jaldeto.android.usecase.login.GetUserUseCase;
import com.jaldeto.android.usecase.login.UpdateUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<Cloudinary> cloudinaryProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<DeleteTokenUseCase> deleteTokenUseCaseProvider;

  /**
   * Private, so instances come only through create; the four providers are stored here and nothing
   * is resolved until get runs.
   */
  private ProfileViewModel_Factory(Provider<Cloudinary> cloudinaryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<DeleteTokenUseCase> deleteTokenUseCaseProvider) {
    this.cloudinaryProvider = cloudinaryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.deleteTokenUseCaseProvider = deleteTokenUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Every provider is asked again on each call, in constructor order, so whether the
    // dependencies are shared or fresh depends on how each provider was bound.
    return newInstance(cloudinaryProvider.get(), getUserUseCaseProvider.get(), updateUserUseCaseProvider.get(), deleteTokenUseCaseProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<Cloudinary> cloudinaryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<DeleteTokenUseCase> deleteTokenUseCaseProvider) {
    return new ProfileViewModel_Factory(cloudinaryProvider, getUserUseCaseProvider, updateUserUseCaseProvider, deleteTokenUseCaseProvider);
  }

  /**
   * Calls the constructor directly with values already resolved, so it can be used without any
   * providers.
   */
  public static ProfileViewModel newInstance(Cloudinary cloudinary, GetUserUseCase getUserUseCase,
      UpdateUserUseCase updateUserUseCase, DeleteTokenUseCase deleteTokenUseCase) {
    return new ProfileViewModel(cloudinary, getUserUseCase, updateUserUseCase, deleteTokenUseCase);
  }
}
