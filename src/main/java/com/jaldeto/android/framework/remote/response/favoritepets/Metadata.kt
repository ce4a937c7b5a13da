/*
 * Holds three integer paging fields; decoding fails unless page, per and total are all present,
 * since none has a default.
 */
package com.jaldeto.android.framework.remote.response.favoritepets

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val page: Int,
    val per: Int,
    val total: Int
)
