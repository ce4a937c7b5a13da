/*
 * Adds SheltersViewModel to two Dagger maps keyed lazily by its class. KeyModule adds a true entry
 * that marks the class as present, and BindsModule adds the view model itself as a ViewModel.
 */
package com.jaldeto.android.ui.screens.shelters;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SheltersViewModel_HiltModules {
  private SheltersViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SheltersViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SheltersViewModel.class)
    public abstract ViewModel binds(SheltersViewModel vm);
  }
}
