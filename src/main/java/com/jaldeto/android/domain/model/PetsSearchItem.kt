/*
 * Holds one pet search result as a read-only value, with adoption details, descriptive text, image
 * URLs, distance and yes-or-no flags.
 */
package com.jaldeto.android.domain.model

/**
 * As a data class, equals, hashCode and copy cover every property, so toggling isFavorite through
 * copy produces an instance that no longer equals the original.
 */
data class PetsSearchItem(
    val adoptionInfo: String,
    val adoptionStatus: String,
    val adoptionType: List<String>,
    val age: String,
    val breed: String,
    val description: String,
    val distance: Double,
    val forgotten: Boolean,
    val gender: String,
    val id: Int,
    val idealHome: String,
    val imageURLs: List<String>,
    val isFavorite: Boolean,
    val medicalCondition: String,
    val name: String,
    val oldest: Boolean,
    val pair: Boolean,
    val personality: String,
    val shelterID: String,
    val size: String,
    val specialCare: Boolean,
    val species: String,
    val urgent: Boolean
)
