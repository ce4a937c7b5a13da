package com.jaldeto.android.ui.screens.maps;

/**
 * Holds the class name used as the lazy class key for {@link MapsViewModel}.
 */
public final class MapsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal MapsViewModel's fully qualified name; rename both together.
   */
  public static String lazyClassKeyName = "com.jaldeto.android.ui.screens.maps.MapsViewModel";

  /**
   * Never read; its declared type ties this holder to MapsViewModel.
   */
  @SuppressWarnings("unused")
  static MapsViewModel keepFieldType;
}
