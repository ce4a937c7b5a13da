/*
 * Builds RegisterShelterViewModel objects for Dagger by taking one value from each of five
 * providers and passing them to the view model's constructor. create() wraps the providers once,
 * and each later get() call asks every provider again. So no view model is cached here.
 * newInstance() takes values that are already resolved, and get() hands its work to it.
 */
package com.jaldeto.android.ui.screens.login.register_shelter;

import com.cloudinary.Cloudinary;
import com.jaldeto.android.usecase.GetLocationUseCase;
import com.jaldeto.android.usecase.login.GetUserUseCase;
import com.jaldeto.android.usecase.login.UpdateUserUseCase;
import com.jaldeto.android.usecase.shelters.CreateShelterUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegisterShelterViewModel_Factory implements Factory<RegisterShelterViewModel> {
  /**
   * Providers are stored instead of values so that resolution waits until get(). Whether a
   * provider gives back a shared or a new object depends on how it was bound elsewhere.
   */
  private final Provider<CreateShelterUseCase> createShelterUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<Cloudinary> cloudinaryProvider;

  /**
   * The constructor is private, so instances come only through create().
   */
  private RegisterShelterViewModel_Factory(
      Provider<CreateShelterUseCase> createShelterUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<Cloudinary> cloudinaryProvider) {
    this.createShelterUseCaseProvider = createShelterUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.cloudinaryProvider = cloudinaryProvider;
  }

  @Override
  public RegisterShelterViewModel get() {
    // The providers are read in the same order as the parameters of newInstance. The five types
    // all differ, so putting two arguments in the wrong order would fail to compile.
    return newInstance(createShelterUseCaseProvider.get(), updateUserUseCaseProvider.get(), getUserUseCaseProvider.get(), getLocationUseCaseProvider.get(), cloudinaryProvider.get());
  }

  public static RegisterShelterViewModel_Factory create(
      Provider<CreateShelterUseCase> createShelterUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<Cloudinary> cloudinaryProvider) {
    return new RegisterShelterViewModel_Factory(createShelterUseCaseProvider, updateUserUseCaseProvider, getUserUseCaseProvider, getLocationUseCaseProvider, cloudinaryProvider);
  }

  /**
   * Callers that already hold the five dependencies can use this without providers. It passes them
   * straight on, with no null checks.
   */
  public static RegisterShelterViewModel newInstance(CreateShelterUseCase createShelterUseCase,
      UpdateUserUseCase updateUserUseCase, GetUserUseCase getUserUseCase,
      GetLocationUseCase getLocationUseCase, Cloudinary cloudinary) {
    return new RegisterShelterViewModel(createShelterUseCase, updateUserUseCase, getUserUseCase, getLocationUseCase, cloudinary);
  }
}
