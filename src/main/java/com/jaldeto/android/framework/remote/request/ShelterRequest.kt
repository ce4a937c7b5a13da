/*
 * Carries a shelter's details as a kotlinx-serializable value, with required coordinates and
 * nullable text fields.
 */
package com.jaldeto.android.framework.remote.request

import kotlinx.serialization.Serializable

/**
 * Property names serve as encoded keys, so renaming one changes the serialized output.
 */
@Serializable
data class ShelterRequest(
    val name: String?,
    val contactEmail: String?,
    val latitude: Double,
    val longitude: Double,
    val description: String?,
    val adoptionPolicy: String?,
    val phone: String?,
    val whatsApp: String?,
    val website: String?,
    val address: String?,
    val imageURL: String?,
    val invitationCode: String?
)
