/*
 * Carries a single owner id, as a string, that kotlinx.serialization decodes from a response.
 */
package com.jaldeto.android.framework.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class OwnerResponse(
    val id: String
)
