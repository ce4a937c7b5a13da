package com.jaldeto.android.domain.model

/**
 * A geocoded point. The data layer builds it with the Spanish names; screens read the English
 * ones, which are the same values.
 */
data class Coordinates(
    val latitud: Double,
    val longitud: Double
) {
    val latitude: Double get() = latitud
    val longitude: Double get() = longitud
}
