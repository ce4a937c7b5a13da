/*
 * Registers LoginRegisterViewModel with Dagger multibindings. BindsModule adds it to a map of
 * ViewModel values under a lazy class key, and KeyModule adds a true entry under that same key to
 * a map of booleans.
 */
package com.jaldeto.android.ui.screens.login.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginRegisterViewModel_HiltModules {
  private LoginRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: the existing LoginRegisterViewModel binding is reused as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginRegisterViewModel.class)
    public abstract ViewModel binds(LoginRegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is constant; only the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoginRegisterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
