/*
 * Dagger uses this factory to obtain GetShelterByIdUseCase: create stores the repository provider,
 * and get reads from it and calls newInstance, which constructs one new use case per call.
 */
package com.jaldeto.android.usecase.shelters;

import com.jaldeto.android.domain.SheltersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetShelterByIdUseCase_Factory implements Factory<GetShelterByIdUseCase> {
  private final Provider<SheltersRepository> sheltersRepositoryProvider;

  private GetShelterByIdUseCase_Factory(Provider<SheltersRepository> sheltersRepositoryProvider) {
    this.sheltersRepositoryProvider = sheltersRepositoryProvider;
  }

  @Override
  public GetShelterByIdUseCase get() {
    // Nothing here checks the repository, so whatever the provider returns, null included, goes
    // straight to the constructor.
    return newInstance(sheltersRepositoryProvider.get());
  }

  public static GetShelterByIdUseCase_Factory create(
      Provider<SheltersRepository> sheltersRepositoryProvider) {
    return new GetShelterByIdUseCase_Factory(sheltersRepositoryProvider);
  }

  public static GetShelterByIdUseCase newInstance(SheltersRepository sheltersRepository) {
    return new GetShelterByIdUseCase(sheltersRepository);
  }
}
