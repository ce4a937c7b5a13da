/*
 * Holds the page, per and total counts that kotlinx.serialization decodes for
 * PetsByDistanceResponse.
 */
package com.jaldeto.android.framework.remote.response.petsbydistance

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val page: Int,
    val per: Int,
    val total: Int
)
