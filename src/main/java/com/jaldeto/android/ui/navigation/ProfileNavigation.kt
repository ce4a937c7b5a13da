package com.jaldeto.android.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Serializable route definition for the navigation graph
 */
@Serializable
object ProfileNavigation
