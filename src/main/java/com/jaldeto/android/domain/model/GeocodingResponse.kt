package com.jaldeto.android.domain.model

/**
 * Modelo para la respuesta de la API de Geocoding.
 */
data class GeocodingResponse(
    val results: List<GeocodingResult>
)
