/*
 * Registers EditPetViewModel with Hilt. BindsModule maps its class key to the instance as a
 * ViewModel, and KeyModule maps the same key to true.
 */
package com.jaldeto.android.ui.screens.pet_detail.edit_pet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditPetViewModel_HiltModules {
  /**
   * Never instantiated; only the nested modules are used.
   */
  private EditPetViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditPetViewModel.class)
    public abstract ViewModel binds(EditPetViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditPetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
