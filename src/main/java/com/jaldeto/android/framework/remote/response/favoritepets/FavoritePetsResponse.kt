/*
 * Pairs a list of ItemFav entries with its Metadata; kotlinx.serialization requires both keys
 * because neither has a default.
 */
package com.jaldeto.android.framework.remote.response.favoritepets

import kotlinx.serialization.Serializable

@Serializable
data class FavoritePetsResponse(
    val items: List<ItemFav>,
    val metadata: Metadata
)
