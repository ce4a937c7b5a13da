/*
 * Holds one favorite pet as a serializable response record, with adoption, health, shelter and
 * image details.
 */
package com.jaldeto.android.framework.remote.response.favoritepets

import kotlinx.serialization.Serializable

/**
 * Seven properties have no default and must be present when decoding: age, description, gender,
 * id, name, size and species. Missing nullable fields become null, and a missing imageURLs becomes
 * an empty list, though an explicit null is still accepted.
 */
@Serializable
data class ItemFav(
    val adoptionInfo: String? = null,
    val adoptionStatus: String? = null,
    val adoptionType: List<String>? = null,
    val age: String,
    val breed: String? = null,
    val description: String,
    val distance: Double? = null,
    val forgotten: Boolean? = null,
    val gender: String,
    val id: Int,
    val idealHome: String? = null,
    val imageURLs: List<String>? = emptyList(),
    val medicalCondition: String? = null,
    val name: String,
    val oldest: Boolean? = null,
    val pair: Boolean? = null,
    val personality: String? = null,
    val shelterID: Int? = null,
    val size: String,
    val specialCare: Boolean? = null,
    val species: String,
    val urgent: Boolean? = null
)
