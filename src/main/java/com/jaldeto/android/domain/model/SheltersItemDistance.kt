/*
 * A flat shelter record with a distance that defaults to 0.0 when none is supplied; description
 * and websiteURL may be null.
 */
package com.jaldeto.android.domain.model

data class SheltersItemDistance(
    val address: String,
    val contactEmail: String,
    val description: String?,
    val distance: Double = 0.0,
    val id: Int,
    val imageURL: String?,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val phone: String,
    val websiteURL: String?
)
