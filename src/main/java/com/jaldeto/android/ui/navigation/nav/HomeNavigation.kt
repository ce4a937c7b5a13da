package com.jaldeto.android.ui.navigation.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.jaldeto.android.ui.screens.register_pet.RegisterPetScreen

/**
 * Home route shows RegisterPetScreen; its find and back callbacks do nothing here.
 */
val homeNavigationLambda: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    RegisterPetScreen(
        onFindClick = {},
        onBack = {},
    )
}
