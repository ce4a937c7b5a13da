/*
 * Supplies PetsApiClient objects from three providers: a String used as BASE_URL, a kotlinx Json
 * instance and a TokenProvider. get resolves them in that order and newInstance forwards them by
 * position, so the parameter order in create, get and newInstance must stay aligned with the
 * PetsApiClient constructor.
 */
package com.jaldeto.android.framework.remote.api;

import com.jaldeto.android.utils.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class PetsApiClient_Factory implements Factory<PetsApiClient> {
  private final Provider<String> BASE_URLProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Although it lacks the Provider suffix the other fields carry, this holds a Provider of
   * TokenProvider, not a TokenProvider itself.
   */
  private final Provider<TokenProvider> tokenProvider;

  private PetsApiClient_Factory(Provider<String> BASE_URLProvider, Provider<Json> jsonProvider,
      Provider<TokenProvider> tokenProvider) {
    this.BASE_URLProvider = BASE_URLProvider;
    this.jsonProvider = jsonProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public PetsApiClient get() {
    return newInstance(BASE_URLProvider.get(), jsonProvider.get(), tokenProvider.get());
  }

  public static PetsApiClient_Factory create(Provider<String> BASE_URLProvider,
      Provider<Json> jsonProvider, Provider<TokenProvider> tokenProvider) {
    return new PetsApiClient_Factory(BASE_URLProvider, jsonProvider, tokenProvider);
  }

  public static PetsApiClient newInstance(String BASE_URL, Json json, TokenProvider tokenProvider) {
    return new PetsApiClient(BASE_URL, json, tokenProvider);
  }
}
