/*
 * Holds a user record decoded from a remote reply, keeping both timestamps as raw strings.
 */
package com.jaldeto.android.framework.remote.response

import kotlinx.serialization.Serializable

/**
 * Every key except appleUserID and shelterID must be present, or decoding throws; those two become
 * null when absent.
 */
@Serializable
data class UserResponse(
    val id: Int,
    val email: String,
    val name: String,
    val role: String,
    val verified: Boolean,
    val appleUserID: String? = null, // Optional field
    val password: String,
    val shelterID: Int? = null, // Optional field
    val updatedAt: String,
    val createdAt: String,
    val imageURL: String,
)
