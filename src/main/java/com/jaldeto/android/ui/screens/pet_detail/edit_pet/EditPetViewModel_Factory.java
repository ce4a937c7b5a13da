/*
 * Builds an EditPetViewModel for Dagger from three Providers: a Cloudinary client, the pet-editing
 * use case and the location use case. create() only stores them. Each get() resolves all three in
 * constructor order and passes them to newInstance(), which calls the constructor.
 */
package com.jaldeto.android.ui.screens.pet_detail.edit_pet;

import com.cloudinary.Cloudinary;
import com.jaldeto.android.usecase.GetLocationUseCase;
import com.jaldeto.android.usecase.pets.EditPetUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditPetViewModel_Factory implements Factory<EditPetViewModel> {
  private final Provider<Cloudinary> cloudinaryProvider;

  private final Provider<EditPetUseCase> editPetUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private EditPetViewModel_Factory(Provider<Cloudinary> cloudinaryProvider,
      Provider<EditPetUseCase> editPetUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    this.cloudinaryProvider = cloudinaryProvider;
    this.editPetUseCaseProvider = editPetUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
  }

  /**
   * All three Providers are called on every get(), so each call yields a new EditPetViewModel with
   * freshly requested dependencies.
   */
  @Override
  public EditPetViewModel get() {
    return newInstance(cloudinaryProvider.get(), editPetUseCaseProvider.get(), getLocationUseCaseProvider.get());
  }

  /**
   * The public way in, used in place of the private constructor. No Provider is resolved until
   * get() runs.
   */
  public static EditPetViewModel_Factory create(Provider<Cloudinary> cloudinaryProvider,
      Provider<EditPetUseCase> editPetUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    return new EditPetViewModel_Factory(cloudinaryProvider, editPetUseCaseProvider, getLocationUseCaseProvider);
  }

  /**
   * Lets a caller build the view model from ready values, without any Provider.
   */
  public static EditPetViewModel newInstance(Cloudinary cloudinary,
      EditPetUseCase editPetUseCase, GetLocationUseCase getLocationUseCase) {
    return new EditPetViewModel(cloudinary, editPetUseCase, getLocationUseCase);
  }
}
