/*
 * Serializable payload holding a user's name, email, password and an image URL that may be null.
 */
package com.jaldeto.android.framework.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class UserRequest(
    val name: String,
    val email: String,
    val password: String,
    val imageURL: String?
)
