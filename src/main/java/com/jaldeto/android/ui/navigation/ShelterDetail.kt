/*
 * Holds a serializable route that carries one shelter id to its destination.
 */
package com.jaldeto.android.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ShelterDetail(
    val id: Int
)
