/*
 * Builds HomeViewModel instances for Dagger from four injected providers: pets by distance,
 * shelters by distance, location, and banners. create wraps the providers once. Each call to get
 * then pulls one value from every provider and passes them through newInstance to the
 * HomeViewModel constructor. newInstance can also be called directly with dependencies that are
 * already built, skipping the providers.
 */
package com.jaldeto.android.ui.screens.home;

import com.jaldeto.android.usecase.GetBannersUseCase;
import com.jaldeto.android.usecase.GetLocationUseCase;
import com.jaldeto.android.usecase.pets.GetPetsByDistanceUseCase;
import com.jaldeto.android.usecase.shelters.GetShelterByDistanceAllUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<GetPetsByDistanceUseCase> getPetsByDistanceUseCaseProvider;

  private final Provider<GetShelterByDistanceAllUseCase> getSheltersAllByDistanceUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<GetBannersUseCase> getBannersUseCaseProvider;

  /**
   * Private, so instances come only through create; the four providers are stored as given, with
   * no null check here.
   */
  private HomeViewModel_Factory(
      Provider<GetPetsByDistanceUseCase> getPetsByDistanceUseCaseProvider,
      Provider<GetShelterByDistanceAllUseCase> getSheltersAllByDistanceUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetBannersUseCase> getBannersUseCaseProvider) {
    this.getPetsByDistanceUseCaseProvider = getPetsByDistanceUseCaseProvider;
    this.getSheltersAllByDistanceUseCaseProvider = getSheltersAllByDistanceUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getBannersUseCaseProvider = getBannersUseCaseProvider;
  }

  /**
   * Resolves the providers in constructor order (pets, shelters, location, banners) on every call,
   * so each call yields a new HomeViewModel; whether the use cases themselves are shared depends
   * on how each provider is bound.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(getPetsByDistanceUseCaseProvider.get(), getSheltersAllByDistanceUseCaseProvider.get(), getLocationUseCaseProvider.get(), getBannersUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<GetPetsByDistanceUseCase> getPetsByDistanceUseCaseProvider,
      Provider<GetShelterByDistanceAllUseCase> getSheltersAllByDistanceUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetBannersUseCase> getBannersUseCaseProvider) {
    return new HomeViewModel_Factory(getPetsByDistanceUseCaseProvider, getSheltersAllByDistanceUseCaseProvider, getLocationUseCaseProvider, getBannersUseCaseProvider);
  }

  /**
   * Keeps construction in one place, shared by get and any direct caller; parameter order mirrors
   * the HomeViewModel constructor.
   */
  public static HomeViewModel newInstance(GetPetsByDistanceUseCase getPetsByDistanceUseCase,
      GetShelterByDistanceAllUseCase getSheltersAllByDistanceUseCase,
      GetLocationUseCase getLocationUseCase, GetBannersUseCase getBannersUseCase) {
    return new HomeViewModel(getPetsByDistanceUseCase, getSheltersAllByDistanceUseCase, getLocationUseCase, getBannersUseCase);
  }
}
