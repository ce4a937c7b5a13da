/*
 * Holds one shelter record decoded from JSON with kotlinx.serialization; properties with a default
 * may be absent from the input, while the others must be present or decoding fails.
 */
package com.jaldeto.android.framework.remote.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "website" is read into websiteURL.
 */
@Serializable
data class SheltersResponse(
    val id: Int,
    val updatedAt: String? = null,
    val phone: String,
    val location: String? = null,
    val contactEmail: String,
    val name: String,
    val createdAt: String? = null,
    val address: String,
    val latitude: Double,
    val imageURL: String? = null,
    val longitude: Double,
    val owner: OwnerResponse? = null,
    @SerialName("website") val websiteURL: String? = null,
    val description: String? = null,
    val adoptionPolicy: String? = null,
    val whatsApp: String? = null,
)
