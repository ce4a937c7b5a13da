/*
 * Defines destination content that ignores its back stack entry and always renders MainNavigation.
 */
package com.jaldeto.android.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * JvmField exposes the lambda as a plain static field with no getter, and internal keeps it inside
 * the module.
 */
@kotlin.jvm.JvmField
internal val rootNavigationContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    MainNavigation()
}
