/*
 * Lets Dagger build UpdateShelterUseCase: the factory keeps one SheltersRepository provider, and
 * each get call resolves it and routes the repository through newInstance, the one place the
 * constructor is invoked.
 */
package com.jaldeto.android.usecase.shelters;

import com.jaldeto.android.domain.SheltersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateShelterUseCase_Factory implements Factory<UpdateShelterUseCase> {
  private final Provider<SheltersRepository> sheltersRepositoryProvider;

  private UpdateShelterUseCase_Factory(Provider<SheltersRepository> sheltersRepositoryProvider) {
    this.sheltersRepositoryProvider = sheltersRepositoryProvider;
  }

  @Override
  public UpdateShelterUseCase get() {
    return newInstance(sheltersRepositoryProvider.get());
  }

  public static UpdateShelterUseCase_Factory create(
      Provider<SheltersRepository> sheltersRepositoryProvider) {
    return new UpdateShelterUseCase_Factory(sheltersRepositoryProvider);
  }

  /**
   * Static, so it builds the use case without a factory instance or a provider.
   */
  public static UpdateShelterUseCase newInstance(SheltersRepository sheltersRepository) {
    return new UpdateShelterUseCase(sheltersRepository);
  }
}
