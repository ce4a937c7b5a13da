package com.jaldeto.android.ui.navigation.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.jaldeto.android.ui.screens.maps.MapsScreen

/**
 * Maps route draws MapsScreen without reading anything from the entry.
 */
val mapsNavigationLambda: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    MapsScreen()
}
