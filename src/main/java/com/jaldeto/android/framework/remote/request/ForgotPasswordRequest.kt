/*
 * Serializable request body whose only field is an e-mail address.
 */
package com.jaldeto.android.framework.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordRequest(
    val email: String
)
