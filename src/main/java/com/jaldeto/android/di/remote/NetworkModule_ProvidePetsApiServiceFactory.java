/*
 * Hands out PetsApiService: get resolves Json and TokenProvider from their providers and passes
 * them with the held NetworkModule to its provide method, rejecting a null result.
 */
package com.jaldeto.android.di.remote;

import com.jaldeto.android.framework.remote.api.PetsApiService;
import com.jaldeto.android.utils.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvidePetsApiServiceFactory implements Factory<PetsApiService> {
  // NetworkModule is an instance module, so its provide method needs this receiver.
  private final NetworkModule module;

  private final Provider<Json> jsonProvider;

  // Despite its name this holds a Provider of TokenProvider, so get() is needed to reach the
  // TokenProvider itself.
  private final Provider<TokenProvider> tokenProvider;

  private NetworkModule_ProvidePetsApiServiceFactory(NetworkModule module,
      Provider<Json> jsonProvider, Provider<TokenProvider> tokenProvider) {
    this.module = module;
    this.jsonProvider = jsonProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public PetsApiService get() {
    // Java evaluates arguments left to right, so Json is resolved before TokenProvider. Both are
    // fetched again on every call.
    return providePetsApiService(module, jsonProvider.get(), tokenProvider.get());
  }

  public static NetworkModule_ProvidePetsApiServiceFactory create(NetworkModule module,
      Provider<Json> jsonProvider, Provider<TokenProvider> tokenProvider) {
    return new NetworkModule_ProvidePetsApiServiceFactory(module, jsonProvider, tokenProvider);
  }

  // Each call runs the module method again, and that method constructs a new PetsApiClient.
  public static PetsApiService providePetsApiService(NetworkModule instance, Json json,
      TokenProvider tokenProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePetsApiService(json, tokenProvider));
  }
}
