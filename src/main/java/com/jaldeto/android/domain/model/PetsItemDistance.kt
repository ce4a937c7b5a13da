/*
 * Holds one pet listing as an immutable value with generated equals, hashCode and copy; only
 * gender, id, name and species are required non-null, and every other detail may be null.
 */
package com.jaldeto.android.domain.model

/**
 * When omitted, distance defaults to 0.1 and isFavorite to true, and both count in equality
 * checks.
 */
data class PetsItemDistance(
    val adoptionInfo: String?,
    val adoptionStatus: String?,
    val adoptionType: List<String>?,
    val age: String?,
    val breed: String?,
    val description: String?,
    val distance: Double = 0.1,
    val forgotten: Boolean?,
    val gender: String,
    val id: Int,
    val idealHome: String?,
    val imageURLs: List<String>?,
    val medicalCondition: String?,
    val name: String,
    val oldest: Boolean?,
    val pair: Boolean?,
    val personality: String?,
    val shelterID: Int?,
    val size: String?,
    val specialCare: Boolean?,
    val species: String,
    val urgent: Boolean?,
    val isFavorite: Boolean = true
)
