/*
 * Holds one search result item as decoded from a remote response, with no logic of its own.
 */
package com.jaldeto.android.framework.remote.response.search

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings decoding fails whenever any of
 * these keys is missing or null in the payload.
 */
@Serializable
data class ItemSearch(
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
