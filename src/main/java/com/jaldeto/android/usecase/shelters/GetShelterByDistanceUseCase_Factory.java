/*
 * Creates GetShelterByDistanceUseCase objects on request: get resolves the SheltersRepository
 * provider at call time and forwards the result to newInstance. newInstance is also public, so a
 * use case can be built by hand from a repository already in hand.
 */
package com.jaldeto.android.usecase.shelters;

import com.jaldeto.android.domain.SheltersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetShelterByDistanceUseCase_Factory implements Factory<GetShelterByDistanceUseCase> {
  /**
   * Stored as a provider rather than a repository, so the lookup waits until get is called.
   */
  private final Provider<SheltersRepository> sheltersRepositoryProvider;

  private GetShelterByDistanceUseCase_Factory(
      Provider<SheltersRepository> sheltersRepositoryProvider) {
    this.sheltersRepositoryProvider = sheltersRepositoryProvider;
  }

  @Override
  public GetShelterByDistanceUseCase get() {
    return newInstance(sheltersRepositoryProvider.get());
  }

  public static GetShelterByDistanceUseCase_Factory create(
      Provider<SheltersRepository> sheltersRepositoryProvider) {
    return new GetShelterByDistanceUseCase_Factory(sheltersRepositoryProvider);
  }

  public static GetShelterByDistanceUseCase newInstance(SheltersRepository sheltersRepository) {
    return new GetShelterByDistanceUseCase(sheltersRepository);
  }
}
