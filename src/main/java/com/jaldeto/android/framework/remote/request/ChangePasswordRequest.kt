package com.jaldeto.android.framework.remote.request

import kotlinx.serialization.Serializable

/**
 * Body of auth/change-password; token is the one of the reset link.
 */
@Serializable
data class ChangePasswordRequest(
    val token: String,
    val password: String,
    val confirmPassword: String
)
