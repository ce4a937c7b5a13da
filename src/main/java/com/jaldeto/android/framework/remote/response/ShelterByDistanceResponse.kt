/*
 * Holds the SheltersResponse list that kotlinx.serialization decodes from an items field.
 */
package com.jaldeto.android.framework.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class ShelterByDistanceResponse(
    val items: List<SheltersResponse>
)
