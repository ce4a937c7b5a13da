/*
 * Decodes a remote reply that carries only a shelter id, held as a string.
 */
package com.jaldeto.android.framework.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class ShelterResponseId(
    val id: String,
)
