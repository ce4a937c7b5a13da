/*
 * Resolves a city name to coordinates by querying the geocoding service and reading only its first
 * match, returning success with null when nothing usable comes back.
 */
package com.jaldeto.android.data

import android.util.Log
import com.jaldeto.android.domain.GeocodingRepository
import com.jaldeto.android.domain.model.Coordinates
import com.jaldeto.android.framework.remote.api.GeocodingApiService
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.cancellation.CancellationException

class GeocodingRepositoryImpl @Inject constructor(
    @param:Named("GeocodingClient") private val geocodingApiService: GeocodingApiService
) : GeocodingRepository {

    /**
     * Three outcomes: success with coordinates, success with null when there are no results or the
     * first one's numbers do not parse, and failure when any non-cancellation exception is thrown.
     */
    override suspend fun getCoordinates(cityName: String): Result<Coordinates?> {
        return try {
            val results = geocodingApiService.getCoordinatesByCityNameNominatim(cityName)
            if (results.isNotEmpty()) {
                val firstResult = results.first()
                // The API returns coordinates as text, so "40.41" gives 40.41 while a non-numeric
                // value gives null and leads to the null branch below.
                val lat = firstResult.lat.toDoubleOrNull()
                val lon = firstResult.lon.toDoubleOrNull()

                if (lat != null && lon != null) {
                    Result.success(Coordinates(latitud = lat, longitud = lon))
                } else {
                    Log.w("GeocodingRepository", "Failed to parse coordinates from API response for $cityName")
                    Result.success(null)
                }
            } else {
                Log.i("GeocodingRepository", "No coordinates found for city: $cityName")
                Result.success(null) // No coordinates found
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("GeocodingRepository", "Error fetching coordinates for $cityName: ${e.message}", e)
            Result.failure(e)
        }
    }
}
