/*
 * Serializable payload of a user's name, role and a required image URL, serialized under the key
 * imageUrl.
 */
package com.jaldeto.android.framework.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class UserUpdateRequest(
    val name: String,
    val role: String,
    val imageUrl: String,
)
