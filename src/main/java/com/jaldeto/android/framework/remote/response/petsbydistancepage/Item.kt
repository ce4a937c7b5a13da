package com.jaldeto.android.framework.remote.response.petsbydistancepage

import com.jaldeto.android.domain.model.PetsItemDistancePage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only age, gender, id, name, size and species lack defaults, so JSON missing any of them fails to
 * decode. The JSON key "distanceKm" fills distance and "images" fills imageURLs.
 */
@Serializable
data class Item(
    val adoptionInfo: String? = null,
    val adoptionStatus: String? = null,
    val adoptionType: List<String>? = null,
    val age: String,
    val breed: String? = null,
    val description: String? = null,
    @SerialName("distanceKm") val distance: Double = 0.0,
    val forgotten: Boolean? = null,
    val gender: String,
    val id: Int,
    val idealHome: String? = null,
    @SerialName("images") val imageURLs: List<String>? = emptyList(),
    val isFavorite: Boolean = false,
    val medicalCondition: String? = null,
    val name: String,
    val oldest: Boolean? = null,
    val pair: Boolean? = null,
    val personality: String? = null,
    val shelterID: String? = null,
    val size: String,
    val specialCare: Boolean? = null,
    val species: String,
    val urgent: Boolean? = null,
) {
    /**
     * Arguments are positional, so their order must match the PetsItemDistancePage constructor;
     * isFavorite goes last here although it is declared mid-list.
     */
    fun toDomain() = PetsItemDistancePage(
        adoptionInfo, adoptionStatus, adoptionType, age, breed, description, distance,
        forgotten, gender, id, idealHome, imageURLs, medicalCondition, name, oldest,
        pair, personality, shelterID, size, specialCare, species, urgent, isFavorite
    )
}
