package com.jaldeto.android.framework.remote.request

import kotlinx.serialization.Serializable

/**
 * Body of auth/login; username carries the e-mail.
 */
@Serializable
data class LoginRequest(
    val username: String,
    val password: String
)
