package com.jaldeto.android.domain.model

/**
 * Pets near a point, by shelter or by species; all map into this one list type.
 */
data class PetsByDistance(
    val items: List<PetsItemDistance>
)
