package com.jaldeto.android.data

import android.location.Location
import com.jaldeto.android.data.remote.LocationDataSource
import com.jaldeto.android.domain.LocationRepository
import javax.inject.Inject

/**
 * Implementación concreta de [LocationRepository] responsable de obtener la ubicación.
 * Proporciona también una ubicación de fallback a Madrid.
 */
class LocationRepositoryImpl @Inject constructor(
    private val locationDataSource: LocationDataSource
) : LocationRepository {

    /**
     * Obtiene la ubicación actual del dispositivo desde el [locationDataSource].
     * Si la obtención de la ubicación falla (es nula), devuelve una ubicación por defecto centrada en Madrid.
     */
    override suspend fun getCurrentLocation(): Location {
        // Intenta obtener la ubicación real desde el data source.
        val realLocation = locationDataSource.getCurrentLocation()
        // Si la ubicación real no está disponible, crea y devuelve una ubicación de fallback.
        // Si está disponible, devuelve la ubicación real.
        return realLocation ?: Location("").apply {
            // The fallback is used only when the data source returns null, so this method never
            // returns null. Callers cannot tell this fixed position from a real fix.
            latitude = 40.4168 // Latitud de Madrid
            longitude = -3.7038 // Longitud de Madrid
        }
    }
}
