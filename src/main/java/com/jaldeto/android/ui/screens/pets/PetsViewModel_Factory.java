/*
 * Builds a PetsViewModel for Dagger from six Providers: a SavedStateHandle, four pet-listing use
 * cases (by distance, by species, and paged variants of each) and the location use case. create()
 * stores the Providers unresolved. Each get() resolves all six in constructor order and hands them
 * to newInstance(), which calls the PetsViewModel constructor. newInstance() can also be called
 * directly with concrete values.
 */
package com.jaldeto.android.ui.screens.pets;

import androidx.lifecycle.SavedStateHandle;

import com.jaldeto.android.usecase.GetLocationUseCase;
import com.jaldeto.android.usecase.pets.GetPetsByDistancePageUseCase;
import com.jaldeto.android.usecase.pets.GetPetsByDistanceSpeciesPageUseCase;
import com.jaldeto.android.usecase.pets.GetPetsByDistanceUseCase;
import com.jaldeto.android.usecase.pets.GetPetsBySpeciesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PetsViewModel_Factory implements Factory<PetsViewModel> {
  /**
   * Resolved once for each view model built. Whether different PetsViewModels share a handle
   * depends on what this Provider returns on each call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPetsByDistanceUseCase> getPetsByDistanceUseCaseProvider;

  private final Provider<GetPetsBySpeciesUseCase> getPetsBySpeciesUseCaseProvider;

  private final Provider<GetPetsByDistanceSpeciesPageUseCase> getPetsByDistanceSpeciesPageUseCaseProvider;

  private final Provider<GetPetsByDistancePageUseCase> getPetsByDistancePageUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private PetsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPetsByDistanceUseCase> getPetsByDistanceUseCaseProvider,
      Provider<GetPetsBySpeciesUseCase> getPetsBySpeciesUseCaseProvider,
      Provider<GetPetsByDistanceSpeciesPageUseCase> getPetsByDistanceSpeciesPageUseCaseProvider,
      Provider<GetPetsByDistancePageUseCase> getPetsByDistancePageUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    // Fields are final and set once here. No null check is made, so a null Provider only fails
    // when get() calls it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPetsByDistanceUseCaseProvider = getPetsByDistanceUseCaseProvider;
    this.getPetsBySpeciesUseCaseProvider = getPetsBySpeciesUseCaseProvider;
    this.getPetsByDistanceSpeciesPageUseCaseProvider = getPetsByDistanceSpeciesPageUseCaseProvider;
    this.getPetsByDistancePageUseCaseProvider = getPetsByDistancePageUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
  }

  /**
   * Six Provider.get() calls run on every call, in constructor order, and nothing is cached, so
   * each call returns a new PetsViewModel.
   */
  @Override
  public PetsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getPetsByDistanceUseCaseProvider.get(), getPetsBySpeciesUseCaseProvider.get(), getPetsByDistanceSpeciesPageUseCaseProvider.get(), getPetsByDistancePageUseCaseProvider.get(), getLocationUseCaseProvider.get());
  }

  /**
   * Public factory method standing in for the private constructor. It resolves no Provider, so
   * building the factory does not create any use case.
   */
  public static PetsViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPetsByDistanceUseCase> getPetsByDistanceUseCaseProvider,
      Provider<GetPetsBySpeciesUseCase> getPetsBySpeciesUseCaseProvider,
      Provider<GetPetsByDistanceSpeciesPageUseCase> getPetsByDistanceSpeciesPageUseCaseProvider,
      Provider<GetPetsByDistancePageUseCase> getPetsByDistancePageUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    return new PetsViewModel_Factory(savedStateHandleProvider, getPetsByDistanceUseCaseProvider, getPetsBySpeciesUseCaseProvider, getPetsByDistanceSpeciesPageUseCaseProvider, getPetsByDistancePageUseCaseProvider, getLocationUseCaseProvider);
  }

  /**
   * Shared construction path for get() and direct callers. Arguments pass through unchanged in
   * constructor order.
   */
  public static PetsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPetsByDistanceUseCase getPetsByDistanceUseCase,
      GetPetsBySpeciesUseCase getPetsBySpeciesUseCase,
      GetPetsByDistanceSpeciesPageUseCase getPetsByDistanceSpeciesPageUseCase,
      GetPetsByDistancePageUseCase getPetsByDistancePageUseCase,
      GetLocationUseCase getLocationUseCase) {
    return new PetsViewModel(savedStateHandle, getPetsByDistanceUseCase, getPetsBySpeciesUseCase, getPetsByDistanceSpeciesPageUseCase, getPetsByDistancePageUseCase, getLocationUseCase);
  }
}
