/*
 * Contributes AdopterShelterViewModel to two Dagger maps under the same lazy class key.
 * BindsModule binds the instance as a ViewModel value, while KeyModule contributes true, so the
 * key can be found in the Boolean map without building the ViewModel.
 */
package com.jaldeto.android.ui.screens.login.adopter_or_shelter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdopterShelterViewModel_HiltModules {
  private AdopterShelterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdopterShelterViewModel.class)
    public abstract ViewModel binds(AdopterShelterViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdopterShelterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
