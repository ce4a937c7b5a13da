/*
 * Creates ShelterDetailViewModel objects for Dagger from five dependencies: a SavedStateHandle,
 * use cases for fetching a shelter by id, reading the location and listing a shelter's pets, and
 * the user-role use case. The factory keeps one provider for each dependency. Each get() call asks
 * every provider for a value and sends the five results to the static newInstance, which calls the
 * view model's constructor. Since the constructor is private, create is the only way to obtain a
 * factory, and newInstance can also be called directly with objects that already exist.
 */
package com.jaldeto.android.ui.screens.shelter_detail;

import androidx.lifecycle.SavedStateHandle;

import com.jaldeto.android.usecase.GetLocationUseCase;
import com.jaldeto.android.usecase.login.GetUserRolUseCase;
import com.jaldeto.android.usecase.pets.GetPetsByShelterUseCase;
import com.jaldeto.android.usecase.shelters.GetShelterByIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShelterDetailViewModel_Factory implements Factory<ShelterDetailViewModel> {
  /**
   * The saved-state handle arrives through a provider just like the use cases, so each get()
   * receives whatever handle this provider returns at the moment of the call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetShelterByIdUseCase> getShelterByIdUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<GetPetsByShelterUseCase> getPetsByShelterUseCaseProvider;

  private final Provider<GetUserRolUseCase> getUserRolUseCaseProvider;

  private ShelterDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetShelterByIdUseCase> getShelterByIdUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetPetsByShelterUseCase> getPetsByShelterUseCaseProvider,
      Provider<GetUserRolUseCase> getUserRolUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getShelterByIdUseCaseProvider = getShelterByIdUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getPetsByShelterUseCaseProvider = getPetsByShelterUseCaseProvider;
    this.getUserRolUseCaseProvider = getUserRolUseCaseProvider;
  }

  @Override
  public ShelterDetailViewModel get() {
    // The providers are read in constructor order (handle, shelter lookup, location, pets, user
    // role), and each call builds a separate view model.
    return newInstance(savedStateHandleProvider.get(), getShelterByIdUseCaseProvider.get(), getLocationUseCaseProvider.get(), getPetsByShelterUseCaseProvider.get(), getUserRolUseCaseProvider.get());
  }

  public static ShelterDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetShelterByIdUseCase> getShelterByIdUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetPetsByShelterUseCase> getPetsByShelterUseCaseProvider,
      Provider<GetUserRolUseCase> getUserRolUseCaseProvider) {
    return new ShelterDetailViewModel_Factory(savedStateHandleProvider, getShelterByIdUseCaseProvider, getLocationUseCaseProvider, getPetsByShelterUseCaseProvider, getUserRolUseCaseProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the same order, so adding or reordering a
   * constructor parameter requires changing this method, get and create together.
   */
  public static ShelterDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GetShelterByIdUseCase getShelterByIdUseCase, GetLocationUseCase getLocationUseCase,
      GetPetsByShelterUseCase getPetsByShelterUseCase, GetUserRolUseCase getUserRolUseCase) {
    return new ShelterDetailViewModel(savedStateHandle, getShelterByIdUseCase, getLocationUseCase, getPetsByShelterUseCase, getUserRolUseCase);
  }
}
