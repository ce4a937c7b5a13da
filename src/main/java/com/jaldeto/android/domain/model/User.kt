/*
 * Holds one user's account record as a read-only value; equals, hashCode, toString and copy cover
 * all eleven fields.
 */
package com.jaldeto.android.domain.model

data class User(
    val id: Int, val email: String, val name: String,
    val role: String, val image: String, val verified: Boolean,
    val appleUserID: String, val password: String,
    val shelterID: Int, val updatedAt: String,
    val createdAt: String
)
