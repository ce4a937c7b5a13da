/*
 * Builds SearchViewModel for Dagger from two providers, one for GetPetsByFiltersUseCase and one
 * for GetCoordinatesUseCase. create stores the providers, and get resolves both on each call in
 * constructor order. newInstance performs the actual construction, so it is the one place to
 * update if the constructor changes.
 */
package com.jaldeto.android.ui.screens.search;

import com.jaldeto.android.usecase.GetCoordinatesUseCase;
import com.jaldeto.android.usecase.pets.GetPetsByFiltersUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<GetPetsByFiltersUseCase> getPetsByFiltersUseCaseProvider;

  private final Provider<GetCoordinatesUseCase> getCoordinatesUseCaseProvider;

  private SearchViewModel_Factory(
      Provider<GetPetsByFiltersUseCase> getPetsByFiltersUseCaseProvider,
      Provider<GetCoordinatesUseCase> getCoordinatesUseCaseProvider) {
    this.getPetsByFiltersUseCaseProvider = getPetsByFiltersUseCaseProvider;
    this.getCoordinatesUseCaseProvider = getCoordinatesUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // If either provider throws, the failure propagates out of get and no view model is created.
    return newInstance(getPetsByFiltersUseCaseProvider.get(), getCoordinatesUseCaseProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<GetPetsByFiltersUseCase> getPetsByFiltersUseCaseProvider,
      Provider<GetCoordinatesUseCase> getCoordinatesUseCaseProvider) {
    return new SearchViewModel_Factory(getPetsByFiltersUseCaseProvider, getCoordinatesUseCaseProvider);
  }

  public static SearchViewModel newInstance(GetPetsByFiltersUseCase getPetsByFiltersUseCase,
      GetCoordinatesUseCase getCoordinatesUseCase) {
    return new SearchViewModel(getPetsByFiltersUseCase, getCoordinatesUseCase);
  }
}
