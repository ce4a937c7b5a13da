/*
 * Wraps the PetsItemResponse entries that kotlinx.serialization reads from an items field.
 */
package com.jaldeto.android.framework.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class PetsResponse(
    val items: List<PetsItemResponse>
)
