/*
 * Holds one pet record plus a distance and favorite flag as an immutable data class, so equality
 * and copy come from all constructor fields.
 */
package com.jaldeto.android.domain.model

data class PetsItemDistancePage(
    val adoptionInfo: String?,
    val adoptionStatus: String?,
    val adoptionType: List<String>?,
    val age: String?,
    val breed: String?,
    val description: String?,
    val distance: Double,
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
    val shelterID: String?,
    val size: String,
    val specialCare: Boolean?,
    val species: String,
    val urgent: Boolean?,
    val isFavorite: Boolean,
)
