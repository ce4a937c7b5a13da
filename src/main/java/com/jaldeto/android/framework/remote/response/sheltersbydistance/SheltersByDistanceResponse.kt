/*
 * Holds a kotlinx-serializable list of Item values together with one Metadata value.
 */
package com.jaldeto.android.framework.remote.response.sheltersbydistance

import kotlinx.serialization.Serializable

@Serializable
data class SheltersByDistanceResponse(
    val items: List<Item>,
    val metadata: Metadata,
)
