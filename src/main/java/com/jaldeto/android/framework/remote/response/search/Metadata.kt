/*
 * Paging details decoded by kotlinx.serialization from the page, per and total fields of a search
 * response.
 */
package com.jaldeto.android.framework.remote.response.search

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val page: Int,
    val per: Int,
    val total: Int
)
