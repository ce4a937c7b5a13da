/*
 * Supplies SheltersApiClient objects from the same three inputs as PetsApiClient_Factory: a String
 * passed as BASE_URL, a kotlinx Json instance and a TokenProvider.
 */
package com.jaldeto.android.framework.remote.api;

import com.jaldeto.android.utils.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class SheltersApiClient_Factory implements Factory<SheltersApiClient> {
  private final Provider<String> BASE_URLProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<TokenProvider> tokenProvider;

  private SheltersApiClient_Factory(Provider<String> BASE_URLProvider, Provider<Json> jsonProvider,
      Provider<TokenProvider> tokenProvider) {
    this.BASE_URLProvider = BASE_URLProvider;
    this.jsonProvider = jsonProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public SheltersApiClient get() {
    // All three providers are queried on every call, in constructor order, and each call yields a
    // new client.
    return newInstance(BASE_URLProvider.get(), jsonProvider.get(), tokenProvider.get());
  }

  public static SheltersApiClient_Factory create(Provider<String> BASE_URLProvider,
      Provider<Json> jsonProvider, Provider<TokenProvider> tokenProvider) {
    return new SheltersApiClient_Factory(BASE_URLProvider, jsonProvider, tokenProvider);
  }

  /**
   * Because the constructor is called by position, adding or reordering a SheltersApiClient
   * constructor parameter requires matching changes here, in get and in create.
   */
  public static SheltersApiClient newInstance(String BASE_URL, Json json,
      TokenProvider tokenProvider) {
    return new SheltersApiClient(BASE_URL, json, tokenProvider);
  }
}
