/*
 * Holds three integer fields that kotlinx.serialization decodes as a nested response object.
 */
package com.jaldeto.android.framework.remote.response.petsBySpecie

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val page: Int,
    val per: Int,
    val total: Int
)
