/*
 * Builds ShelterProfileViewModel for Dagger from six providers: a SavedStateHandle alongside five
 * use cases for the shelter, its pets, location and the current user. create captures the
 * providers, and get resolves all six on each call and passes them to newInstance. newInstance is
 * the only constructor call. The argument order must stay the same across the fields, the
 * constructor, get and newInstance, so any change to the constructor's parameter list has to be
 * repeated in all of them.
 */
package com.jaldeto.android.ui.screens.shelterProfile;

import androidx.lifecycle.SavedStateHandle;

import com.jaldeto.android.usecase.GetLocationUseCase;
import com.jaldeto.android.usecase.login.GetUserRolUseCase;
import com.jaldeto.android.usecase.login.GetUserUseCase;
import com.jaldeto.android.usecase.pets.GetPetsByShelterUseCase;
import com.jaldeto.android.usecase.shelters.GetShelterByIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShelterProfileViewModel_Factory implements Factory<ShelterProfileViewModel> {
  /**
   * The SavedStateHandle arrives through a provider like the use cases, so it is resolved when get
   * runs rather than when the factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetShelterByIdUseCase> getShelterByIdUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<GetPetsByShelterUseCase> getPetsByShelterUseCaseProvider;

  private final Provider<GetUserRolUseCase> getUserRolUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  /**
   * Stores the six providers unresolved; this constructor is reachable only through create.
   */
  private ShelterProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetShelterByIdUseCase> getShelterByIdUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetPetsByShelterUseCase> getPetsByShelterUseCaseProvider,
      Provider<GetUserRolUseCase> getUserRolUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getShelterByIdUseCaseProvider = getShelterByIdUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getPetsByShelterUseCaseProvider = getPetsByShelterUseCaseProvider;
    this.getUserRolUseCaseProvider = getUserRolUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public ShelterProfileViewModel get() {
    // Resolves the providers left to right: saved state, shelter by id, location, pets by shelter,
    // user role, then user. If any of them throws, the later ones are not asked and no view model
    // is built.
    return newInstance(savedStateHandleProvider.get(), getShelterByIdUseCaseProvider.get(), getLocationUseCaseProvider.get(), getPetsByShelterUseCaseProvider.get(), getUserRolUseCaseProvider.get(), getUserUseCaseProvider.get());
  }

  public static ShelterProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetShelterByIdUseCase> getShelterByIdUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetPetsByShelterUseCase> getPetsByShelterUseCaseProvider,
      Provider<GetUserRolUseCase> getUserRolUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new ShelterProfileViewModel_Factory(savedStateHandleProvider, getShelterByIdUseCaseProvider, getLocationUseCaseProvider, getPetsByShelterUseCaseProvider, getUserRolUseCaseProvider, getUserUseCaseProvider);
  }

  /**
   * Takes values that are already resolved, so callers holding the dependencies can build the view
   * model without providers.
   */
  public static ShelterProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      GetShelterByIdUseCase getShelterByIdUseCase, GetLocationUseCase getLocationUseCase,
      GetPetsByShelterUseCase getPetsByShelterUseCase, GetUserRolUseCase getUserRolUseCase,
      GetUserUseCase getUserUseCase) {
    return new ShelterProfileViewModel(savedStateHandle, getShelterByIdUseCase, getLocationUseCase, getPetsByShelterUseCase, getUserRolUseCase, getUserUseCase);
  }
}
