/*
 * Wraps a list of FavoritePetsItem entries as one favorites value.
 */
package com.jaldeto.android.domain.model

data class FavoritePets(
    val items: List<FavoritePetsItem>
)
