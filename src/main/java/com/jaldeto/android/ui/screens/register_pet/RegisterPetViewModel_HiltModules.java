/*
 * Declares two Dagger map contributions keyed lazily by RegisterPetViewModel. BindsModule maps the
 * key to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.jaldeto.android.ui.screens.register_pet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegisterPetViewModel_HiltModules {
  private RegisterPetViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegisterPetViewModel.class)
    public abstract ViewModel binds(RegisterPetViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegisterPetViewModel.class)
    public static boolean provide() {
      // Always true; the entry marks the key rather than carrying any data.
      return true;
    }
  }
}
