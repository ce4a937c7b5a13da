/*
 * Hands out SheltersApiService the same way as the pets factory: the held NetworkModule builds the
 * service from the current Json and TokenProvider, and a null result is rejected.
 */
package com.jaldeto.android.di.remote;

import com.jaldeto.android.framework.remote.api.SheltersApiService;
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
public final class NetworkModule_ProvideSheltersApiServiceFactory implements Factory<SheltersApiService> {
  // The module instance whose provideSheltersApiService is called; a null module would throw at
  // the first get.
  private final NetworkModule module;

  private final Provider<Json> jsonProvider;

  // Despite its name this is a Provider of TokenProvider, whose value is reached only through
  // get().
  private final Provider<TokenProvider> tokenProvider;

  private NetworkModule_ProvideSheltersApiServiceFactory(NetworkModule module,
      Provider<Json> jsonProvider, Provider<TokenProvider> tokenProvider) {
    this.module = module;
    this.jsonProvider = jsonProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public SheltersApiService get() {
    // Java evaluates arguments left to right, so Json is resolved before TokenProvider. Both are
    // fetched again on every call.
    return provideSheltersApiService(module, jsonProvider.get(), tokenProvider.get());
  }

  public static NetworkModule_ProvideSheltersApiServiceFactory create(NetworkModule module,
      Provider<Json> jsonProvider, Provider<TokenProvider> tokenProvider) {
    return new NetworkModule_ProvideSheltersApiServiceFactory(module, jsonProvider, tokenProvider);
  }

  // Each call runs the module method again, so a new SheltersApiClient is built every time.
  public static SheltersApiService provideSheltersApiService(NetworkModule instance, Json json,
      TokenProvider tokenProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSheltersApiService(json, tokenProvider));
  }
}
