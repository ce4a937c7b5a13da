/*
 * Adds ShelterDetailViewModel to two Dagger maps keyed lazily by its class. KeyModule adds a true
 * entry that marks the class as present, and BindsModule adds the view model itself, typed as
 * ViewModel, under the same key.
 */
package com.jaldeto.android.ui.screens.shelter_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShelterDetailViewModel_HiltModules {
  private ShelterDetailViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ShelterDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ShelterDetailViewModel.class)
    public abstract ViewModel binds(ShelterDetailViewModel vm);
  }
}
