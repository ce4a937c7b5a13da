/*
 * Carries the page, per and total values of a shelters-by-distance response.
 */
package com.jaldeto.android.framework.remote.response.sheltersbydistance

import kotlinx.serialization.Serializable

/**
 * None of the three fields has a default, so decoding fails if any key is missing.
 */
@Serializable
data class Metadata(
    val page: Int,
    val per: Int,
    val total: Int,
)
