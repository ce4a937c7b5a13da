/*
 * Supplies a GeocodingRepository on request: get pulls the service from its provider and passes it
 * to the module object, and the static method can also be called directly with a ready service.
 */
package com.jaldeto.android.di.remote;

import com.jaldeto.android.domain.GeocodingRepository;
import com.jaldeto.android.framework.remote.api.GeocodingApiService;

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
public final class GeocodingRepositoryModule_ProvideGeocodingRepositoryFactory implements Factory<GeocodingRepository> {
  // The provider is held instead of the service itself, so the service is looked up again at each
  // get.
  private final Provider<GeocodingApiService> geocodingApiServiceProvider;

  private GeocodingRepositoryModule_ProvideGeocodingRepositoryFactory(
      Provider<GeocodingApiService> geocodingApiServiceProvider) {
    this.geocodingApiServiceProvider = geocodingApiServiceProvider;
  }

  @Override
  public GeocodingRepository get() {
    return provideGeocodingRepository(geocodingApiServiceProvider.get());
  }

  public static GeocodingRepositoryModule_ProvideGeocodingRepositoryFactory create(
      Provider<GeocodingApiService> geocodingApiServiceProvider) {
    return new GeocodingRepositoryModule_ProvideGeocodingRepositoryFactory(geocodingApiServiceProvider);
  }

  // INSTANCE is the Kotlin object's single instance, so unlike the NetworkModule factories this
  // method needs no module argument.
  public static GeocodingRepository provideGeocodingRepository(
      GeocodingApiService geocodingApiService) {
    // Throws NullPointerException if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(GeocodingRepositoryModule.INSTANCE.provideGeocodingRepository(geocodingApiService));
  }
}
