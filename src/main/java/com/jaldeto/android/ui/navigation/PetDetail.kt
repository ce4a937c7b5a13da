/*
 * A serializable route that carries a pet id and a favourite flag as arguments.
 */
package com.jaldeto.android.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PetDetail(val id: Int, val fav: Boolean )
