/*
 * Supplies a FusedLocationProviderClient to the dependency graph by passing a Context from its
 * provider to the module's provide method. Callers build an instance with create, then call get;
 * each get asks the module again, since nothing is cached here. The static provide method can also
 * be called directly with a module and a context.
 */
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
public final class NetworkModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  // The module that owns the provide method, kept for the factory's lifetime.
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  // Private, so instances come only through create.
  private NetworkModule_ProvideFusedLocationProviderClientFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // Context comes from its provider at call time, not at construction.
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }

  // Stores both arguments without resolving the Context, and checks neither for null.
  public static NetworkModule_ProvideFusedLocationProviderClientFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(
      NetworkModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationProviderClient(context));
  }
}
