/*
 * Supplies DeleteShelterUseCase objects through Dagger's Factory interface: the stored repository
 * provider is read only inside get, which then delegates to newInstance, so the repository is
 * resolved on each request rather than when the factory is created.
 */
package com.jaldeto.android.usecase.shelters;

import com.jaldeto.android.domain.SheltersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteShelterUseCase_Factory implements Factory<DeleteShelterUseCase> {
  private final Provider<SheltersRepository> sheltersRepositoryProvider;

  /**
   * Private, so callers obtain factories through create.
   */
  private DeleteShelterUseCase_Factory(
      Provider<SheltersRepository> sheltersRepositoryProvider) {
    this.sheltersRepositoryProvider = sheltersRepositoryProvider;
  }

  @Override
  public DeleteShelterUseCase get() {
    return newInstance(sheltersRepositoryProvider.get());
  }

  public static DeleteShelterUseCase_Factory create(
      Provider<SheltersRepository> sheltersRepositoryProvider) {
    return new DeleteShelterUseCase_Factory(sheltersRepositoryProvider);
  }

  public static DeleteShelterUseCase newInstance(SheltersRepository sheltersRepository) {
    return new DeleteShelterUseCase(sheltersRepository);
  }
}
