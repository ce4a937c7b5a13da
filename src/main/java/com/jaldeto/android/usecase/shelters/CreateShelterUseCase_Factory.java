/*
 * Builds CreateShelterUseCase instances for Dagger: create wraps a repository provider, and each
 * get call asks that provider for a SheltersRepository and passes it to newInstance, so every call
 * makes a fresh use case.
 */
package com.jaldeto.android.usecase.shelters;

import com.jaldeto.android.domain.SheltersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateShelterUseCase_Factory implements Factory<CreateShelterUseCase> {
  private final Provider<SheltersRepository> sheltersRepositoryProvider;

  private CreateShelterUseCase_Factory(Provider<SheltersRepository> sheltersRepositoryProvider) {
    this.sheltersRepositoryProvider = sheltersRepositoryProvider;
  }

  @Override
  public CreateShelterUseCase get() {
    return newInstance(sheltersRepositoryProvider.get());
  }

  public static CreateShelterUseCase_Factory create(
      Provider<SheltersRepository> sheltersRepositoryProvider) {
    return new CreateShelterUseCase_Factory(sheltersRepositoryProvider);
  }

  /**
   * Builds the use case directly without a provider, for use when a repository is already at hand.
   */
  public static CreateShelterUseCase newInstance(SheltersRepository sheltersRepository) {
    return new CreateShelterUseCase(sheltersRepository);
  }
}
