/*
 * Registers ShelterProfileViewModel in two Dagger maps under a lazy class key. BindsModule exposes
 * the instance as a ViewModel, and KeyModule adds the constant true for the same key.
 */
package com.jaldeto.android.ui.screens.shelterProfile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShelterProfileViewModel_HiltModules {
  private ShelterProfileViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; Dagger supplies the mapping from the parameter type to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShelterProfileViewModel.class)
    public abstract ViewModel binds(ShelterProfileViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShelterProfileViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
