/*
 * Holds one pet's details as decoded from a JSON response by kotlinx.serialization, with most
 * fields optional and given defaults.
 */
package com.jaldeto.android.framework.remote.response.petbyid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only gender, id, name, shelterID and species have no defaults, so a payload missing any of them
 * fails to decode. A missing distance becomes 0.0, and a missing image list becomes empty, but an
 * explicit null image list stays null.
 */
@Serializable
data class PetDetailResponse(
    val adoptionInfo: String? = null,
    val adoptionStatus: String? = null,
    val adoptionType: List<String>? = null,
    val age: String? = null,
    val breed: String? = null,
    val description: String? = null,
    val distance: Double = 0.0,
    val forgotten: Boolean? = null,
    val gender: String,
    val id: Int,
    val idealHome: String? = null,
    // The API sends the image list under "images".
    @SerialName("images") val imageURLs: List<String>? = emptyList(),
    val medicalCondition: String? = null,
    val name: String,
    val oldest: Boolean? = null,
    val pair: Boolean? = null,
    val personality: String? = null,
    val shelterID: Int,
    val size: String? = null,
    val specialCare: Boolean? = null,
    val species: String,
    val urgent: Boolean? = null,
    val lat: Double? = null,
    val lon: Double? = null
)
