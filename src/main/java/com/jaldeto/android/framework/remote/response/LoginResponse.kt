/*
 * Serializable holder for one token string, which decoding requires because it has no default.
 */
package com.jaldeto.android.framework.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val token: String
)
