package com.jaldeto.android.di.remote

import com.jaldeto.android.BuildConfig
import com.jaldeto.android.framework.remote.api.GeocodingApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The city search (a Nominatim-style service at a build-set URL). Nominatim refuses requests
 * without an identifying User-Agent, hence the client's own interceptor.
 */
@Module
@InstallIn(SingletonComponent::class)
object GeocodingNetworkModule {

    @Provides
    @Singleton
    fun provideGeocodingOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("User-Agent", "JaldetoAndroid/1.0").build())
        }
        .build()

    // Each hit carries many keys; only lat and lon are read.
    @Provides
    @Singleton
    @Named("GeocodingClient")
    fun provideGeocodingApiService(okHttpClient: OkHttpClient): GeocodingApiService = Retrofit.Builder()
        .baseUrl(BuildConfig.GEOCODING_BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(GeocodingApiService::class.java)
}
