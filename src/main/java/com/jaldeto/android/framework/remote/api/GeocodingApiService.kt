/*
 * Retrofit interface for a geocoding search: a suspend call sends the city as a query parameter,
 * with defaults asking for JSON, address details and a single match, and decodes the array into
 * GeocodingResult items.
 */
package com.jaldeto.android.framework.remote.api

import com.jaldeto.android.domain.model.GeocodingResult
import retrofit2.http.GET
import retrofit2.http.Query

interface GeocodingApiService {
    @GET("search")
    suspend fun getCoordinatesByCityNameNominatim(
        @Query("city") cityName: String,
        @Query("format") format: String = "json",
        @Query("limit") limit: Int = 1, // Para obtener el primer resultado
        @Query("addressdetails") addressDetails: Int = 1
    ): List<GeocodingResult>
}
