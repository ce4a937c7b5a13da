/*
 * Holds one pet's details as an immutable value, where the nullable fields may be absent but id,
 * name, age, gender, size, species and description must always be set.
 */
package com.jaldeto.android.domain.model

/**
 * Being a data class, equality compares every field, so two items with the same id but any other
 * differing value are not equal.
 */
data class FavoritePetsItem(
    val adoptionInfo: String?,
    val adoptionStatus: String?,
    val adoptionType: List<String>?,
    val age: String,
    val breed: String?,
    val description: String,
    val distance: Double?,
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
    val size: String,
    val specialCare: Boolean?,
    val species: String,
    val urgent: Boolean?
)
