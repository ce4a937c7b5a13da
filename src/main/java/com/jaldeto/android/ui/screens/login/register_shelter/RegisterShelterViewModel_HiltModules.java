/*
 * Registers RegisterShelterViewModel in two Dagger maps keyed by class. KeyModule adds a true
 * marker and BindsModule adds the view model as a ViewModel. Both use the same lazy class key, so
 * the two entries match.
 */
package com.jaldeto.android.ui.screens.login.register_shelter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegisterShelterViewModel_HiltModules {
  private RegisterShelterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegisterShelterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegisterShelterViewModel.class)
    public abstract ViewModel binds(RegisterShelterViewModel vm);
  }
}
