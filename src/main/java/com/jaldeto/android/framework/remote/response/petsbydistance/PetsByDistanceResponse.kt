/*
 * Serializable response body that pairs a list of Item values with their Metadata counts.
 */
package com.jaldeto.android.framework.remote.response.petsbydistance

import kotlinx.serialization.Serializable

@Serializable
data class PetsByDistanceResponse(
    val items: List<Item>,
    val metadata: Metadata
)
