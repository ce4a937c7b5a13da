/*
 * Holds one shelter entry from a shelters-by-distance JSON response, decoded by
 * kotlinx.serialization.
 */
package com.jaldeto.android.framework.remote.response.sheltersbydistance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key distanceKm fills distance, with 0.0 when it is absent; keys with defaults may be
 * missing, but the others are required.
 */
@Serializable
data class Item(
    val address: String,
    val contactEmail: String,
    val description: String? = null,
    @SerialName("distanceKm")
    val distance: Double = 0.0,
    val id: Int,
    val imageURL: String? = null,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val phone: String,
    val websiteURL: String? = null,
)
