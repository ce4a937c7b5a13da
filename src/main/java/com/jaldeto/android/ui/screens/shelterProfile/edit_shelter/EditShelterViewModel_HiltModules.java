/*
 * Adds EditShelterViewModel to two Dagger maps keyed lazily by its class. KeyModule adds a true
 * entry that marks the class as present, and BindsModule adds the view model itself, typed as
 * ViewModel, under the same key.
 */
package com.jaldeto.android.ui.screens.shelterProfile.edit_shelter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditShelterViewModel_HiltModules {
  private EditShelterViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(EditShelterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(EditShelterViewModel.class)
    public abstract ViewModel binds(EditShelterViewModel vm);
  }
}
