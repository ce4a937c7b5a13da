/*
 * Supplies an Android Geocoder for Dagger. It calls provideGeocoder on a NetworkModule instance
 * stored by create(), passing a Context that is pulled from contextProvider on each get().
 */
package com.jaldeto.android.di.remote;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  // The caller of create() supplies this module instance, and provideGeocoder is invoked on it.
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private NetworkModule_ProvideGeocoderFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // A fresh Context lookup and a fresh module call happen on every get().
    return provideGeocoder(module, contextProvider.get());
  }

  public static NetworkModule_ProvideGeocoderFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideGeocoderFactory(module, contextProvider);
  }

  public static Geocoder provideGeocoder(NetworkModule instance, Context context) {
    // A null Geocoder from the module becomes an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideGeocoder(context));
  }
}
