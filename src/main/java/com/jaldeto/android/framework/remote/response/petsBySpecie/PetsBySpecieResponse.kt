/*
 * A serializable response pairing an ItemSpecie list, read from the serialized key items, with its
 * Metadata.
 */
package com.jaldeto.android.framework.remote.response.petsBySpecie

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PetsBySpecieResponse(
    @SerialName("items")
    val itemsSpecie: List<ItemSpecie>,
    val metadata: Metadata
)
