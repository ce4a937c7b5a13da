/*
 * Builds MapsViewModel objects for Dagger from a distance-based shelter use case and a location
 * use case. create() stores both providers. Each get() call reads both providers and passes the
 * values through newInstance() to the constructor, so each call returns a new instance.
 */
package com.jaldeto.android.ui.screens.maps;

import com.jaldeto.android.usecase.GetLocationUseCase;
import com.jaldeto.android.usecase.shelters.GetShelterByDistanceUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapsViewModel_Factory implements Factory<MapsViewModel> {
  private final Provider<GetShelterByDistanceUseCase> getShelterByDistanceUseCaseProvider;

  /**
   * The field name uses "Locations" while its type is GetLocationUseCase. It is still the second
   * constructor argument.
   */
  private final Provider<GetLocationUseCase> getLocationsUseCaseProvider;

  private MapsViewModel_Factory(
      Provider<GetShelterByDistanceUseCase> getShelterByDistanceUseCaseProvider,
      Provider<GetLocationUseCase> getLocationsUseCaseProvider) {
    this.getShelterByDistanceUseCaseProvider = getShelterByDistanceUseCaseProvider;
    this.getLocationsUseCaseProvider = getLocationsUseCaseProvider;
  }

  @Override
  public MapsViewModel get() {
    // The argument order follows the MapsViewModel constructor. The two types differ, so putting
    // them in the wrong order would fail to compile.
    return newInstance(getShelterByDistanceUseCaseProvider.get(), getLocationsUseCaseProvider.get());
  }

  public static MapsViewModel_Factory create(
      Provider<GetShelterByDistanceUseCase> getShelterByDistanceUseCaseProvider,
      Provider<GetLocationUseCase> getLocationsUseCaseProvider) {
    return new MapsViewModel_Factory(getShelterByDistanceUseCaseProvider, getLocationsUseCaseProvider);
  }

  public static MapsViewModel newInstance(GetShelterByDistanceUseCase getShelterByDistanceUseCase,
      GetLocationUseCase getLocationsUseCase) {
    return new MapsViewModel(getShelterByDistanceUseCase, getLocationsUseCase);
  }
}
