/*
 * Registers FavoritePetsViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule maps the class to the view model as a ViewModel, and KeyModule maps the same key to
 * the constant true.
 */
package com.jaldeto.android.ui.screens.favorite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavoritePetsViewModel_HiltModules {
  private FavoritePetsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoritePetsViewModel.class)
    public abstract ViewModel binds(FavoritePetsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoritePetsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
