/*
 * Search result decoded by kotlinx.serialization: ItemSearch entries plus Metadata, both required
 * because neither has a default.
 */
package com.jaldeto.android.framework.remote.response.search

import kotlinx.serialization.Serializable

@Serializable
data class PetsSearchResponse(
    val items: List<ItemSearch>,
    val metadata: Metadata
)
