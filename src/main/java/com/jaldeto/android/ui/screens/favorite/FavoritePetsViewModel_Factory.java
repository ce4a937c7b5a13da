/*
 * Builds FavoritePetsViewModel instances from a location use case and a favorite-pets use case,
 * each behind a stored provider. create captures both providers, and get resolves them on every
 * call and passes them to newInstance, which invokes the constructor. Because resolution happens
 * per call, two view models share use case objects only if the providers return the same ones.
 */
package com.jaldeto.android.ui.screens.favorite;

import com.jaldeto.android.usecase.GetLocationUseCase;
import com.jaldeto.android.usecase.pets.GetFavoritesPetsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoritePetsViewModel_Factory implements Factory<FavoritePetsViewModel> {
  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<GetFavoritesPetsUseCase> getFavoritesPetsUseCaseProvider;

  private FavoritePetsViewModel_Factory(
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetFavoritesPetsUseCase> getFavoritesPetsUseCaseProvider) {
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getFavoritesPetsUseCaseProvider = getFavoritesPetsUseCaseProvider;
  }

  @Override
  public FavoritePetsViewModel get() {
    // Resolves location first, then favorites, matching the constructor's parameter order; a
    // provider that throws aborts construction.
    return newInstance(getLocationUseCaseProvider.get(), getFavoritesPetsUseCaseProvider.get());
  }

  public static FavoritePetsViewModel_Factory create(
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetFavoritesPetsUseCase> getFavoritesPetsUseCaseProvider) {
    return new FavoritePetsViewModel_Factory(getLocationUseCaseProvider, getFavoritesPetsUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both use cases build the view model without providers.
   */
  public static FavoritePetsViewModel newInstance(GetLocationUseCase getLocationUseCase,
      GetFavoritesPetsUseCase getFavoritesPetsUseCase) {
    return new FavoritePetsViewModel(getLocationUseCase, getFavoritesPetsUseCase);
  }
}
