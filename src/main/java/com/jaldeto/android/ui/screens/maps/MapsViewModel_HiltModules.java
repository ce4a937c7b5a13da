/*
 * Adds MapsViewModel to two Dagger maps under one lazy class key. KeyModule adds a true marker and
 * BindsModule adds the instance as a ViewModel.
 */
package com.jaldeto.android.ui.screens.maps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MapsViewModel_HiltModules {
  private MapsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MapsViewModel.class)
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
    @LazyClassKey(MapsViewModel.class)
    public abstract ViewModel binds(MapsViewModel vm);
  }
}
