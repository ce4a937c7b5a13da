/*
 * One decoded response page, pairing its Item list with Metadata paging counters.
 */
package com.jaldeto.android.framework.remote.response.petsbydistancepage

import kotlinx.serialization.Serializable

@Serializable
data class PetsByDistanceResponsePage(
    val items: List<Item>,
    val metadata: Metadata
)
