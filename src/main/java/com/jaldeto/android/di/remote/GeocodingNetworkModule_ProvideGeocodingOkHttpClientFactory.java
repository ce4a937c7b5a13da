/*
 * Provides the OkHttpClient used for geocoding by delegating to the GeocodingNetworkModule
 * singleton. The factory takes no inputs, so create() returns one shared instance.
 */
package com.jaldeto.android.di.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GeocodingNetworkModule_ProvideGeocodingOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so each get() calls the module method again.
    return provideGeocodingOkHttpClient();
  }

  public static GeocodingNetworkModule_ProvideGeocodingOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideGeocodingOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(GeocodingNetworkModule.INSTANCE.provideGeocodingOkHttpClient());
  }

  private static final class InstanceHolder {
    /**
     * Class initialization creates this once, on the first create() call.
     */
    static final GeocodingNetworkModule_ProvideGeocodingOkHttpClientFactory INSTANCE = new GeocodingNetworkModule_ProvideGeocodingOkHttpClientFactory();
  }
}
