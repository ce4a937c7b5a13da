/*
 * Provides the backend's Retrofit services, one shared Json configuration and the platform
 * location helpers. Each service is built by an ApiClient from the same base URL and Json; the
 * pets and shelters clients also get a TokenProvider, the login client does not. The Json, the
 * services and the location client are singletons, while a new Geocoder is made for each
 * injection.
 */
package com.jaldeto.android.di.remote

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.jaldeto.android.BuildConfig
import com.jaldeto.android.framework.remote.api.LoginApiClient
import com.jaldeto.android.framework.remote.api.LoginApiService
import com.jaldeto.android.framework.remote.api.PetsApiClient
import com.jaldeto.android.framework.remote.api.PetsApiService
import com.jaldeto.android.framework.remote.api.SheltersApiClient
import com.jaldeto.android.framework.remote.api.SheltersApiService
import com.jaldeto.android.utils.TokenProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * The backend's clients. The base URL is a build setting (BuildConfig), so one build can point at
 * the real server or at a local replacement.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Read once per module instance, when it is constructed.
     */
    private val BASE_URL = BuildConfig.API_BASE_URL

    // The server sends more keys than the models hold, and some numbers as strings.
    @Provides
    @Singleton
    fun providesJson(): Json = Json {
        // Accepts relaxed JSON syntax, such as unquoted strings, when parsing.
        isLenient = true
        ignoreUnknownKeys = true
        // Properties still at their default values are left out of encoded request bodies.
        encodeDefaults = false
    }

    /**
     * Gets no TokenProvider, so login calls that need a token take the header value as a parameter
     * instead.
     */
    @Provides
    @Singleton
    fun provideLoginApiService(json: Json): LoginApiService = LoginApiClient(BASE_URL, json).instance

    @Provides
    @Singleton
    fun providePetsApiService(json: Json, tokenProvider: TokenProvider): PetsApiService =
        PetsApiClient(BASE_URL, json, tokenProvider).instance

    @Provides
    @Singleton
    fun provideSheltersApiService(json: Json, tokenProvider: TokenProvider): SheltersApiService =
        SheltersApiClient(BASE_URL, json, tokenProvider).instance

    @Provides
    @Singleton
    fun provideFusedLocationProviderClient(@ApplicationContext context: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    @Provides
    fun provideGeocoder(@ApplicationContext context: Context): Geocoder = Geocoder(context)
}
