/*
 * Holds one pet entry from a pets-by-distance response, decoded from JSON with
 * kotlinx.serialization.
 */
package com.jaldeto.android.framework.remote.response.petsbydistance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only age, gender, id, name and species lack defaults, so a JSON object missing any of them fails
 * to decode. Every other absent key takes its default. For example, a missing "distanceKm" gives
 * distance 0.0, and a missing "images" gives an empty list.
 */
@Serializable
data class Item(
    val adoptionInfo: String? = null,
    val adoptionStatus: String? = null,
    val adoptionType: List<String>? = null,
    val age: String,
    val breed: String? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("distanceKm")
    val distance: Double = 0.0,
    val forgotten: Boolean? = null,
    val gender: String,
    val id: Int,
    val idealHome: String? = null,
    @SerialName("images")
    val imageURLs: List<String>? = emptyList(),
    val medicalCondition: String? = null,
    val name: String,
    val oldest: Boolean? = null,
    val pair: Boolean? = null,
    val personality: String? = null,
    val shelterID: Int? = null,
    val size: String? = null,
    @SerialName("specialCare")
    val specialCare: Boolean? = null,
    val species: String,
    @SerialName("urgent")
    val urgent: Boolean? = null,
    val isFavorite: Boolean = false
)
