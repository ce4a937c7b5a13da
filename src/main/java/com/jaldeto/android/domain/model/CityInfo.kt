/*
 * Decodes one city record via kotlinx.serialization, mapping JSON keys like lat, lng and
 * admin_name onto clearer property names.
 */
package com.jaldeto.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Capital and population keys may be absent from the JSON; they then decode as null.
 */
@Serializable
data class CityInfo(
    @SerialName("city")            val cityName: String,
    @SerialName("lat")             val latitude: String,
    @SerialName("lng")             val longitude: String,
    val country: String,
    @SerialName("iso2")            val iso2Code: String,
    @SerialName("admin_name")      val adminName: String,
    @SerialName("capital")         val capitalStatus: String? = null,
    val population: String? = null,
    @SerialName("population_proper") val populationProper: String? = null
)
