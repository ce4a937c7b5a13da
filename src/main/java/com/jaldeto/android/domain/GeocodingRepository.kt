/*
 * Looks up a city's coordinates; a successful result may still be null.
 */
package com.jaldeto.android.domain

import com.jaldeto.android.domain.model.Coordinates

interface GeocodingRepository {
    suspend fun getCoordinates(cityName: String): Result<Coordinates?>
}
