/*
 * Wraps the Material 3 Scaffold so screens get the app's top bar and role-based bottom bar, each
 * shown only when its flag is true. Both bars report navigation through one callback: the profile
 * icon sends PROFILE and a bottom item sends its own option. The remaining slots, colours and
 * insets go straight to Scaffold.
 */
package com.jaldeto.android.ui.screens.commons.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The role and selected option are used only by the bottom bar. If contentColor is not given, it
 * comes from containerColor through contentColorFor.
 */
@Composable
fun MainScaffold(
    rol: String,
    showTopBar: Boolean,
    showBottomBar: Boolean,
    navigationOptionsSelected : NavigationOptions,
    modifier: Modifier = Modifier,
    onNavigationItemClick: (NavigationOptions) -> Unit,
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit
) {
    // content receives the padding Scaffold computes for the visible bars and insets, and it must
    // apply that padding or it draws underneath them.
    Scaffold(
        modifier = modifier,
        topBar = {
            if(showTopBar) {
                // The title is fixed. A profile tap goes through the same callback as the bottom
                // items, so the caller handles PROFILE like any other option.
                QuariNoTopAppBar(
                    title = "QuariNo",
                    onProfileIconClick = {
                        onNavigationItemClick(NavigationOptions.PROFILE)
                    }
                )
            }
        },
        bottomBar = {
            if(showBottomBar) {
                BottomNavigationBar(
                    rol,
                    navigationOptionsSelected,
                    { navOptions -> onNavigationItemClick(navOptions) }
                )
            }
        },
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets,
        content = content
    )
}
