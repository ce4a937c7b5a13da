/*
 * Creates SheltersViewModel objects for Dagger from two dependencies: the use case that fetches
 * shelters by distance and the location use case. The factory keeps one provider for each. Each
 * get() call asks both providers for a value and passes the results to the static newInstance. The
 * constructor is private, so callers build the factory through create.
 */
package com.jaldeto.android.ui.screens.shelters;

import com.jaldeto.android.usecase.GetLocationUseCase;
import com.jaldeto.android.usecase.shelters.GetShelterByDistanceAllUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SheltersViewModel_Factory implements Factory<SheltersViewModel> {
  private final Provider<GetShelterByDistanceAllUseCase> getSheltersAllByDistanceUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private SheltersViewModel_Factory(
      Provider<GetShelterByDistanceAllUseCase> getSheltersAllByDistanceUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    this.getSheltersAllByDistanceUseCaseProvider = getSheltersAllByDistanceUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
  }

  @Override
  public SheltersViewModel get() {
    // The distance use case comes first, matching the constructor's parameter order, and every
    // call builds a new view model.
    return newInstance(getSheltersAllByDistanceUseCaseProvider.get(), getLocationUseCaseProvider.get());
  }

  public static SheltersViewModel_Factory create(
      Provider<GetShelterByDistanceAllUseCase> getSheltersAllByDistanceUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    return new SheltersViewModel_Factory(getSheltersAllByDistanceUseCaseProvider, getLocationUseCaseProvider);
  }

  public static SheltersViewModel newInstance(
      GetShelterByDistanceAllUseCase getSheltersAllByDistanceUseCase,
      GetLocationUseCase getLocationUseCase) {
    return new SheltersViewModel(getSheltersAllByDistanceUseCase, getLocationUseCase);
  }
}
