/*
 * Builds a PetDetailViewModel for Dagger from eight Providers, one for each constructor argument.
 * create() stores the Providers without calling any of them. Each get() call then asks every
 * Provider for a value, in constructor order, and passes the results to newInstance(), which calls
 * the PetDetailViewModel constructor directly. newInstance() can also be called by itself with
 * ready-made values, so the view model can be built without going through any Provider.
 */
package com.jaldeto.android.ui.screens.pet_detail;

import androidx.lifecycle.SavedStateHandle;

import com.jaldeto.android.usecase.GetLocationUseCase;
import com.jaldeto.android.usecase.login.GetUserUseCase;
import com.jaldeto.android.usecase.pets.AddFavoritesPetUseCase;
import com.jaldeto.android.usecase.pets.DeleteFavoritesPetUseCase;
import com.jaldeto.android.usecase.pets.DeletePetUseCase;
import com.jaldeto.android.usecase.pets.GetPetByIdUseCase;
import com.jaldeto.android.usecase.shelters.GetShelterByIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger's Factory interface makes get() the single way the graph obtains a PetDetailViewModel
 * through this class. Whether the instance is reused depends on how the graph scopes this factory,
 * not on anything here.
 */
public final class PetDetailViewModel_Factory implements Factory<PetDetailViewModel> {
  /**
   * Stored unresolved. get() is called on it once per view model built, so whether two view models
   * share a SavedStateHandle depends on what this Provider returns on each call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPetByIdUseCase> getPetByIdUseCaseProvider;

  private final Provider<GetShelterByIdUseCase> getShelterByIdUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<AddFavoritesPetUseCase> addFavoritesPetUseCaseProvider;

  private final Provider<DeleteFavoritesPetUseCase> deleteFavoritesPetUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<DeletePetUseCase> deletePetUseCaseProvider;

  /**
   * Private constructor; callers go through create(), which takes the eight providers in the same
   * order.
   */
  private PetDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPetByIdUseCase> getPetByIdUseCaseProvider,
      Provider<GetShelterByIdUseCase> getShelterByIdUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<AddFavoritesPetUseCase> addFavoritesPetUseCaseProvider,
      Provider<DeleteFavoritesPetUseCase> deleteFavoritesPetUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<DeletePetUseCase> deletePetUseCaseProvider) {
    // Each field is final and assigned once here. No null check is made, so a null Provider is
    // only noticed later, when get() calls it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPetByIdUseCaseProvider = getPetByIdUseCaseProvider;
    this.getShelterByIdUseCaseProvider = getShelterByIdUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.addFavoritesPetUseCaseProvider = addFavoritesPetUseCaseProvider;
    this.deleteFavoritesPetUseCaseProvider = deleteFavoritesPetUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.deletePetUseCaseProvider = deletePetUseCaseProvider;
  }

  /**
   * All eight Provider.get() calls run on every call, left to right, before the constructor runs.
   * The result is not cached, so each call yields a new PetDetailViewModel.
   */
  @Override
  public PetDetailViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getPetByIdUseCaseProvider.get(), getShelterByIdUseCaseProvider.get(), getLocationUseCaseProvider.get(), addFavoritesPetUseCaseProvider.get(), deleteFavoritesPetUseCaseProvider.get(), getUserUseCaseProvider.get(), deletePetUseCaseProvider.get());
  }

  /**
   * The public replacement for the private constructor. It only wraps the eight Providers and
   * resolves none of them, so creating the factory does not create any use case or handle.
   */
  public static PetDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPetByIdUseCase> getPetByIdUseCaseProvider,
      Provider<GetShelterByIdUseCase> getShelterByIdUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<AddFavoritesPetUseCase> addFavoritesPetUseCaseProvider,
      Provider<DeleteFavoritesPetUseCase> deleteFavoritesPetUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<DeletePetUseCase> deletePetUseCaseProvider) {
    return new PetDetailViewModel_Factory(savedStateHandleProvider, getPetByIdUseCaseProvider, getShelterByIdUseCaseProvider, getLocationUseCaseProvider, addFavoritesPetUseCaseProvider, deleteFavoritesPetUseCaseProvider, getUserUseCaseProvider, deletePetUseCaseProvider);
  }

  /**
   * Both get() and outside callers reach the constructor through this one path. The arguments are
   * forwarded unchanged, in the same order as the constructor's parameters.
   */
  public static PetDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPetByIdUseCase getPetByIdUseCase, GetShelterByIdUseCase getShelterByIdUseCase,
      GetLocationUseCase getLocationUseCase, AddFavoritesPetUseCase addFavoritesPetUseCase,
      DeleteFavoritesPetUseCase deleteFavoritesPetUseCase, GetUserUseCase getUserUseCase,
      DeletePetUseCase deletePetUseCase) {
    return new PetDetailViewModel(savedStateHandle, getPetByIdUseCase, getShelterByIdUseCase, getLocationUseCase, addFavoritesPetUseCase, deleteFavoritesPetUseCase, getUserUseCase, deletePetUseCase);
  }
}
