/*
 * Produces GetAllSheltersUseCase values: create captures a SheltersRepository provider once, and
 * every get call fetches a repository from it and constructs a new use case via newInstance.
 * Whether successive calls share one repository depends on how the provider is bound.
 */
package com.jaldeto.android.usecase.shelters;

import com.jaldeto.android.domain.SheltersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAllSheltersUseCase_Factory implements Factory<GetAllSheltersUseCase> {
  private final Provider<SheltersRepository> sheltersRepositoryProvider;

  private GetAllSheltersUseCase_Factory(Provider<SheltersRepository> sheltersRepositoryProvider) {
    this.sheltersRepositoryProvider = sheltersRepositoryProvider;
  }

  @Override
  public GetAllSheltersUseCase get() {
    // The repository lookup happens here, on each call, not when the factory is built.
    return newInstance(sheltersRepositoryProvider.get());
  }

  public static GetAllSheltersUseCase_Factory create(
      Provider<SheltersRepository> sheltersRepositoryProvider) {
    return new GetAllSheltersUseCase_Factory(sheltersRepositoryProvider);
  }

  public static GetAllSheltersUseCase newInstance(SheltersRepository sheltersRepository) {
    return new GetAllSheltersUseCase(sheltersRepository);
  }
}
