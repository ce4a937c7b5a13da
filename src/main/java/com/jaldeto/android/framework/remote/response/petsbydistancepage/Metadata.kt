/*
 * Paging counters, decoded with kotlinx.serialization, that accompany every
 * PetsByDistanceResponsePage.
 */
package com.jaldeto.android.framework.remote.response.petsbydistancepage

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val page: Int,
    val per: Int,
    val total: Int,
)
