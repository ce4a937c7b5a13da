/*
 * Records FavoritePetsViewModel's fully qualified name as a lazy map key, with a field typed to
 * that class.
 */
package com.jaldeto.android.ui.screens.favorite;

public final class FavoritePetsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.favorite.FavoritePetsViewModel";

  static FavoritePetsViewModel keepFieldType;
}
