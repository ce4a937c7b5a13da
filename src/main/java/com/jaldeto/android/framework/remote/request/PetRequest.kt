/*
 * Holds one pet's details as a flat data class that kotlinx.serialization can encode to and decode
 * from formats such as JSON.
 */
package com.jaldeto.android.framework.remote.request

import kotlinx.serialization.Serializable

/**
 * Only lat and lon are non-nullable, so every instance must carry coordinates, while any other
 * field may be null.
 */
@Serializable
data class PetRequest(
    val id: Int?,
    val name: String?,
    val age: String?,
    val breed: String?,
    val species: String?,
    val size: String?,
    val gender: String?,
    val adoptionStatus: String?,
    val adoptionType: List<String>?,
    val description: String?,
    val personality: String?,
    val idealHome: String?,
    val medicalCondition: String?,
    val adoptionInfo: String?,
    val images: List<String>?,
    val urgent: Boolean?,
    val oldest: Boolean?,
    val specialCare: Boolean?,
    val pair: Boolean?,
    val forgotten: Boolean?,
    val lat: Double,
    val lon: Double
)
