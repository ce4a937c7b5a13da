/*
 * Holds one pet listing as a read-only value: description, coordinates, image addresses, adoption
 * state and owning shelter, with equality and copy generated from every field.
 */
package com.jaldeto.android.domain.model

/**
 * Every property is non-null, so whatever builds one must supply all twenty values, including both
 * coordinates.
 */
data class PetsItem(
    val name : String,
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
    val updatedAt: String ,
    val adoptionInfo: String,
    val shelterId: String
)
