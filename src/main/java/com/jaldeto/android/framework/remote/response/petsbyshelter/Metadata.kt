/*
 * Holds the page, per and total integers that kotlinx.serialization decodes from a response.
 */
package com.jaldeto.android.framework.remote.response.petsbyshelter

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val page: Int,
    val per: Int,
    val total: Int
)
