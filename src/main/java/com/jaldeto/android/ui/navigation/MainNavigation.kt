package com.jaldeto.android.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Same qualified name as used by rootNavigationContent's call; renaming changes its serial name.
 */
@Serializable
object MainNavigation
