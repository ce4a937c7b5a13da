/*
 * Creates EditShelterViewModel objects for Dagger. The factory keeps one provider for each
 * constructor dependency: the shelter-update use case and the location use case. Each get() call
 * pulls a fresh value from both providers and passes them to the static newInstance. The
 * constructor is private, so callers build the factory through create.
 */
package com.jaldeto.android.ui.screens.shelterProfile.edit_shelter;

import com.jaldeto.android.usecase.GetLocationUseCase;
import com.jaldeto.android.usecase.shelters.UpdateShelterUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditShelterViewModel_Factory implements Factory<EditShelterViewModel> {
  private final Provider<UpdateShelterUseCase> updateShelterUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private EditShelterViewModel_Factory(
      Provider<UpdateShelterUseCase> updateShelterUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    this.updateShelterUseCaseProvider = updateShelterUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
  }

  @Override
  public EditShelterViewModel get() {
    // Arguments go in the order the view model's constructor declares them, update use case first,
    // and every call builds a new view model.
    return newInstance(updateShelterUseCaseProvider.get(), getLocationUseCaseProvider.get());
  }

  public static EditShelterViewModel_Factory create(
      Provider<UpdateShelterUseCase> updateShelterUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    return new EditShelterViewModel_Factory(updateShelterUseCaseProvider, getLocationUseCaseProvider);
  }

  public static EditShelterViewModel newInstance(UpdateShelterUseCase updateShelterUseCase,
      GetLocationUseCase getLocationUseCase) {
    return new EditShelterViewModel(updateShelterUseCase, getLocationUseCase);
  }
}
