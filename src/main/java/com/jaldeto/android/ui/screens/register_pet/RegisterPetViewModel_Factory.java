/*
 * Creates RegisterPetViewModel for Dagger from three providers. create stores the providers, get
 * resolves each one once per call, and the values go to newInstance, the only call to the
 * constructor. Fields, parameters and arguments all follow the constructor's order of Cloudinary,
 * CreatePetUseCase and GetLocationUseCase, so all of these places must change together.
 */
package com.jaldeto.android.ui.screens.register_pet;

import com.cloudinary.Cloudinary;
import com.jaldeto.android.usecase.GetLocationUseCase;
import com.jaldeto.android.usecase.pets.CreatePetUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegisterPetViewModel_Factory implements Factory<RegisterPetViewModel> {
  private final Provider<Cloudinary> cloudinaryProvider;

  private final Provider<CreatePetUseCase> createPetUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  /**
   * The providers are kept unresolved here; nothing is fetched until get runs.
   */
  private RegisterPetViewModel_Factory(Provider<Cloudinary> cloudinaryProvider,
      Provider<CreatePetUseCase> createPetUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    this.cloudinaryProvider = cloudinaryProvider;
    this.createPetUseCaseProvider = createPetUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
  }

  @Override
  public RegisterPetViewModel get() {
    // Resolved again on every call, so repeated calls may yield distinct dependencies unless a
    // provider is scoped.
    return newInstance(cloudinaryProvider.get(), createPetUseCaseProvider.get(), getLocationUseCaseProvider.get());
  }

  public static RegisterPetViewModel_Factory create(Provider<Cloudinary> cloudinaryProvider,
      Provider<CreatePetUseCase> createPetUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    return new RegisterPetViewModel_Factory(cloudinaryProvider, createPetUseCaseProvider, getLocationUseCaseProvider);
  }

  public static RegisterPetViewModel newInstance(Cloudinary cloudinary,
      CreatePetUseCase createPetUseCase, GetLocationUseCase getLocationUseCase) {
    return new RegisterPetViewModel(cloudinary, createPetUseCase, getLocationUseCase);
  }
}
