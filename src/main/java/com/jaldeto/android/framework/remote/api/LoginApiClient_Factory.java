/*
 * Supplies LoginApiClient objects from two providers, a String used as BASE_URL and a kotlinx Json
 * instance. Both are resolved in get, base URL first, and passed in the same order the
 * LoginApiClient constructor takes them.
 */
package com.jaldeto.android.framework.remote.api;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class LoginApiClient_Factory implements Factory<LoginApiClient> {
  /**
   * The String this provider yields is passed unchanged as the client's BASE_URL argument.
   */
  private final Provider<String> BASE_URLProvider;

  private final Provider<Json> jsonProvider;

  private LoginApiClient_Factory(Provider<String> BASE_URLProvider, Provider<Json> jsonProvider) {
    this.BASE_URLProvider = BASE_URLProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public LoginApiClient get() {
    return newInstance(BASE_URLProvider.get(), jsonProvider.get());
  }

  public static LoginApiClient_Factory create(Provider<String> BASE_URLProvider,
      Provider<Json> jsonProvider) {
    return new LoginApiClient_Factory(BASE_URLProvider, jsonProvider);
  }

  public static LoginApiClient newInstance(String BASE_URL, Json json) {
    return new LoginApiClient(BASE_URL, json);
  }
}
