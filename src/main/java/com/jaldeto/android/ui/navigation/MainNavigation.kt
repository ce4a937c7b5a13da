/*
 * Hosts the tabbed main screen: it collects the view model's UI state, creates one
 * NavHostController per tab, and composes each tab's graph inside MainScaffold, showing only the
 * selected tab. Tab clicks go to model.setSelectedTab, and the new selection comes back through
 * uiState to drive recomposition. Back presses first pop the current tab's stack, then return to
 * the Home tab, and finally finish the activity.
 */
package com.jaldeto.android.ui.navigation

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.jaldeto.android.ui.ScreenAppTheme
import com.jaldeto.android.ui.navigation.nav.FavoriteNavigation
import com.jaldeto.android.ui.navigation.nav.HomeNavigation
import com.jaldeto.android.ui.navigation.nav.MapsNavigation
import com.jaldeto.android.ui.navigation.nav.ProfileNavigation
import com.jaldeto.android.ui.navigation.nav.SearchNavigation
import com.jaldeto.android.ui.navigation.nav.SheltersNavigation
import com.jaldeto.android.ui.screens.commons.scaffold.MainScaffold
import com.jaldeto.android.ui.screens.commons.scaffold.NavigationOptions
import kotlinx.serialization.Serializable

/**
 * Serializable route key that shares its name with the composable below; Kotlin allows an object
 * and a function to have the same name.
 */
@Serializable
object MainNavigation

/**
 * By default the view model comes from Hilt, scoped to the nearest ViewModelStoreOwner.
 */
@Composable
fun MainNavigation(
    model: MainNavigationViewModel = hiltViewModel<MainNavigationViewModel>()
) {
    // Every later read goes through state.value, so each new uiState emission recomposes the parts
    // that depend on it.
    val state = model.uiState.collectAsState()
    // Each tab gets its own controller, remembered by call position, so each tab keeps its own
    // back stack across recompositions and tab switches.
    val tabNavController = state.value.tabs.associateWith { rememberNavController() }
    val stateSaver = rememberSaveableStateHolder()

    ScreenAppTheme {

        // Requires selectedTab to be one of the tabs; if it is not, the map lookup returns null
        // and the !! throws.
        val currentNavController: NavHostController = tabNavController[state.value.selectedTab]!!
        // Handle back navigation
        val context = LocalActivity.current as ComponentActivity
        // The handler is rebuilt when its keys change, for example when switching tabs changes
        // currentNavController.
        val onBackPress = remember(currentNavController, state, model, context) {
            {
                // A previous entry means the tab is deeper than its start destination. For
                // example, a detail screen on Maps pops back to the Maps root, a second press
                // switches to Home, and a press at the Home root finishes the activity.
                if (currentNavController.previousBackStackEntry != null) {
                    currentNavController.popBackStack()
                } else if (state.value.selectedTab != NavigationOptions.HOME) {
                    // If on another tab, switch to return to Home
                    model.setSelectedTab(NavigationOptions.HOME)
                } else {
                    // If on Home tab, finish the app
                    context.finish()
                }
                // popBackStack returns Boolean while the other branches return Unit, so this
                // explicit Unit makes the lambda () -> Unit, the type BackHandler expects.
                Unit
            }
        }

        // Enabled by default, so every system back press here goes to onBackPress.
        BackHandler(onBack = onBackPress)
        MainScaffold(
            rol = state.value.rolUser,
            showTopBar = state.value.isTopBarVisible,
            showBottomBar = true,
            navigationOptionsSelected = state.value.selectedTab,
            onNavigationItemClick = remember(model) {
                { navigationOptions ->
                    model.setSelectedTab(navigationOptions)
                }
            },
            contentWindowInsets = WindowInsets.safeDrawing,
        ) { padding ->
            Box(
                modifier = Modifier.padding(paddingValues = padding),
            ) {
                // Each tab is placed in its own AnimatedVisibility, and only the selected one is
                // visible; controllers live outside, so a hidden tab's back stack survives its
                // content leaving composition.
                state.value.tabs.forEach { navigationOptions ->
                    val isSelected = navigationOptions == state.value.selectedTab
                    // The key exists because the map was built from this same tabs list during
                    // this composition.
                    val navController = tabNavController[navigationOptions]!!
                    AnimatedVisibility(
                        visible = isSelected,
                    ) {
                        when (navigationOptions) {
                            NavigationOptions.HOME -> {
                                // Resolves to the imported nav.HomeNavigation composable, because
                                // the same-named object in this package cannot be called with
                                // arguments.
                                HomeNavigation(
                                    navController = navController,
                                )
                            }

                            NavigationOptions.MAPS -> {
                                MapsNavigation(
                                    navController = navController,
                                )
                            }

                            NavigationOptions.SHELTER -> {
                                SheltersNavigation(navController = navController)
                            }

                            NavigationOptions.SEARCH -> {
                                SearchNavigation(navController = navController)
                            }

                            NavigationOptions.PROFILE -> {
                                ProfileNavigation(
                                    navController = navController,
                                )
                            }

                            NavigationOptions.FAVORITE -> {
                                FavoriteNavigation(
                                    navController = navController
                                )
                            }
                        }
                    }

                }

            }
        }
    }
}
