/*
 * Registers PetsViewModel with Hilt. BindsModule maps its class key to the instance as a
 * ViewModel, and KeyModule maps the same key to true.
 */
package com.jaldeto.android.ui.screens.pets;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PetsViewModel_HiltModules {
  /**
   * Never instantiated; only the nested modules are used.
   */
  private PetsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PetsViewModel.class)
    public abstract ViewModel binds(PetsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PetsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
