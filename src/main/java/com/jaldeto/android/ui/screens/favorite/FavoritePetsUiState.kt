/*
 * Holds the favorites search filters; either field may be null.
 */
package com.jaldeto.android.ui.screens.favorite

data class FavoritePetsUiState(
    val specie: String?,
    val name: String?
)
