/*
 * Pairs a list of ItemPetShelter with its Metadata; with no defaults, both fields must be present
 * to decode.
 */
package com.jaldeto.android.framework.remote.response.petsbyshelter

import kotlinx.serialization.Serializable

@Serializable
data class PetsByShelterResponse(
    val items: List<ItemPetShelter>,
    val metadata: Metadata
)
