/*
 * Wires GetShelterByDistanceAllUseCase into Dagger: the factory holds only a repository provider,
 * get pulls a SheltersRepository from it on demand and hands it to newInstance, and newInstance
 * makes the single constructor call, so each get returns a distinct use case object.
 */
package com.jaldeto.android.usecase.shelters;

import com.jaldeto.android.domain.SheltersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetShelterByDistanceAllUseCase_Factory implements Factory<GetShelterByDistanceAllUseCase> {
  private final Provider<SheltersRepository> sheltersRepositoryProvider;

  private GetShelterByDistanceAllUseCase_Factory(
      Provider<SheltersRepository> sheltersRepositoryProvider) {
    this.sheltersRepositoryProvider = sheltersRepositoryProvider;
  }

  @Override
  public GetShelterByDistanceAllUseCase get() {
    return newInstance(sheltersRepositoryProvider.get());
  }

  /**
   * The only public way to build this factory, since its constructor is private.
   */
  public static GetShelterByDistanceAllUseCase_Factory create(
      Provider<SheltersRepository> sheltersRepositoryProvider) {
    return new GetShelterByDistanceAllUseCase_Factory(sheltersRepositoryProvider);
  }

  public static GetShelterByDistanceAllUseCase newInstance(SheltersRepository sheltersRepository) {
    return new GetShelterByDistanceAllUseCase(sheltersRepository);
  }
}
