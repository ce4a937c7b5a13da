package com.jaldeto.android.ui.screens.search;

public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key
  static SearchViewModel keepFieldType;

  /**
   * Holds SearchViewModel's fully qualified name. It must change if that class is moved or
   * renamed.
   */
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.search.SearchViewModel";
}
