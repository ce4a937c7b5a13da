/*
 * Supplies the kotlinx.serialization Json configuration by calling providesJson on the
 * NetworkModule instance that was given to create().
 */
package com.jaldeto.android.di.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvidesJsonFactory implements Factory<Json> {
  private final NetworkModule module;

  private NetworkModule_ProvidesJsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    // Nothing is cached, so repeated get() calls reach providesJson each time.
    return providesJson(module);
  }

  public static NetworkModule_ProvidesJsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesJsonFactory(module);
  }

  public static Json providesJson(NetworkModule instance) {
    // Throws rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.providesJson());
  }
}
