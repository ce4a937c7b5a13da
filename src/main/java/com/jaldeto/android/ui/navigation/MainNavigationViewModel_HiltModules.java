/*
 * Registers MainNavigationViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule maps the class to the view model itself, typed as ViewModel, and KeyModule maps the
 * same key to the constant true.
 */
package com.jaldeto.android.ui.navigation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainNavigationViewModel_HiltModules {
  private MainNavigationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainNavigationViewModel.class)
    public abstract ViewModel binds(MainNavigationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainNavigationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
