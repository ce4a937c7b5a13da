/*
 * Builds the geocoding repository around the Retrofit service qualified as GeocodingClient.
 */
package com.jaldeto.android.di.remote

import com.jaldeto.android.data.GeocodingRepositoryImpl
import com.jaldeto.android.domain.GeocodingRepository
import com.jaldeto.android.framework.remote.api.GeocodingApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object GeocodingRepositoryModule {

    /**
     * Has no scope annotation, so each injection creates a new repository, while the service it
     * wraps is a singleton.
     */
    @Provides
    fun provideGeocodingRepository(
        @Named("GeocodingClient") geocodingApiService: GeocodingApiService
    ): GeocodingRepository = GeocodingRepositoryImpl(geocodingApiService)
}
