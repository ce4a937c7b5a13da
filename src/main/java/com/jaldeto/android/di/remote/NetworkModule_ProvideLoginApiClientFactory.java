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
public final class NetworkModule_ProvideLoginApiClientFactory implements Factory<LoginApiService> {
  private final NetworkModule module;

  private final Provider<Json> jsonProvider;

  private NetworkModule_ProvideLoginApiClientFactory(NetworkModule module,
      Provider<Json> jsonProvider) {
    this.module = module;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public LoginApiService get() {
    return provideLoginApiClient(module, jsonProvider.get());
  }

  public static NetworkModule_ProvideLoginApiClientFactory create(NetworkModule module,
      Provider<Json> jsonProvider) {
    return new NetworkModule_ProvideLoginApiClientFactory(module, jsonProvider);
  }

  public static LoginApiService provideLoginApiClient(NetworkModule instance, Json json) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApiClient(json));
  }
}
