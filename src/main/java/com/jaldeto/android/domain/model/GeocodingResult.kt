package com.jaldeto.android.domain.model

import kotlinx.serialization.Serializable

/**
 * One hit of the geocoding search; the service sends coordinates as strings and many other keys,
 * which the client ignores.
 */
@Serializable
data class GeocodingResult(
    val lat: String,
    val lon: String
)
