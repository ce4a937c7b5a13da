/*
 * A serializable route that carries a species string as its only argument.
 */
package com.jaldeto.android.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class Pets(val specie: String)
