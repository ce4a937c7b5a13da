/*
 * Hands out LoginApiService for injection: get fetches Json from its provider and calls
 * provideLoginApiService on the held NetworkModule, whose result is checked for null.
 */
package com.jaldeto.android.di.remote;

import com.jaldeto.android.framework.remote.api.LoginApiService;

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
public final class NetworkModule_ProvideLoginApiServiceFactory implements Factory<LoginApiService> {
  // NetworkModule is a class, not an object, so the factory keeps the instance whose provide
  // method it calls.
  private final NetworkModule module;

  // Asked again on every get; the Json binding is a singleton, so the same object comes back.
  private final Provider<Json> jsonProvider;

  private NetworkModule_ProvideLoginApiServiceFactory(NetworkModule module,
      Provider<Json> jsonProvider) {
    this.module = module;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public LoginApiService get() {
    return provideLoginApiService(module, jsonProvider.get());
  }

  public static NetworkModule_ProvideLoginApiServiceFactory create(NetworkModule module,
      Provider<Json> jsonProvider) {
    return new NetworkModule_ProvideLoginApiServiceFactory(module, jsonProvider);
  }

  public static LoginApiService provideLoginApiService(NetworkModule instance, Json json) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApiService(json));
  }
}
