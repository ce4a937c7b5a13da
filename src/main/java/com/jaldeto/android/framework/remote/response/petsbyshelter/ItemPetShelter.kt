/*
 * Holds one pet from a pets-by-shelter response, decoded by kotlinx.serialization, with the
 * shelter, adoption and care fields kept optional.
 */
package com.jaldeto.android.framework.remote.response.petsbyshelter

import kotlinx.serialization.Serializable

/**
 * Fields without defaults (age, gender, id, name, species) must be present or decoding fails;
 * missing defaulted ones fall back, so absent distance becomes 0.0 and absent imageURLs an empty
 * list.
 */
@Serializable
data class ItemPetShelter(
    val adoptionInfo: String? = null,
    val adoptionStatus: String? = null,
    val adoptionType: List<String>? = null,
    val age: String,
    val breed: String? = null,
    val description: String? = null,
    val distance: Double = 0.0,
    val forgotten: Boolean? = null,
    val gender: String,
    val id: Int,
    val idealHome: String? = null,
    val imageURLs: List<String>? = listOf(),
    val isFavorite: Boolean = false,
    val medicalCondition: String? = null,
    val name: String,
    val oldest: Boolean? = null,
    val pair: Boolean? = null,
    val personality: String? = null,
    val shelterID: Int? = null,
    val size: String? = null,
    val specialCare: Boolean? = null,
    val species: String,
    val urgent: Boolean? = null
)
