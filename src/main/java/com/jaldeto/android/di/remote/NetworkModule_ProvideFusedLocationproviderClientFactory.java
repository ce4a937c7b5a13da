package com.jaldeto.android.di.remote;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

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
public final class NetworkModule_ProvideFusedLocationproviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private NetworkModule_ProvideFusedLocationproviderClientFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // Context comes from its provider at call time, not at construction.
    return provideFusedLocationproviderClient(module, contextProvider.get());
  }

  public static NetworkModule_ProvideFusedLocationproviderClientFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideFusedLocationproviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationproviderClient(
      NetworkModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationproviderClient(context));
  }
}
