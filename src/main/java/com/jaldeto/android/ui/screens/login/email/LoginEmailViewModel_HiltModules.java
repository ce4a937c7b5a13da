/*
 * Registers LoginEmailViewModel under one lazy class key in two Dagger maps. BindsModule maps the
 * key to the instance typed as ViewModel, and KeyModule maps it to true, so the key can be
 * detected in the Boolean map without creating the ViewModel.
 */
package com.jaldeto.android.ui.screens.login.email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginEmailViewModel_HiltModules {
  private LoginEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginEmailViewModel.class)
    public abstract ViewModel binds(LoginEmailViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginEmailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
