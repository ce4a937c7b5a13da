/*
 * Holds one pet record decoded by kotlinx.serialization, with coordinates as doubles, image URLs
 * as a list and a nested ShelterResponseId.
 */
package com.jaldeto.android.framework.remote.response

import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so decoding fails when any key is absent or null.
 */
@Serializable
data class PetsItemResponse(
    val name: String,
    val id: String,
    val size: String,
    val gender: String,
    val personality: String,
    val longitude: Double,
    val latitude: Double,
    val breed: String,
    val idealHome: String,
    val imageURLs: List<String>,
    val description: String,
    val medicalCondition: String,
    val location: String,
    val age: String,
    val adoptionStatus: String,
    val species: String,
    val createdAt: String,
    val updatedAt: String,
    val adoptionInfo: String,
    val shelter: ShelterResponseId
)
