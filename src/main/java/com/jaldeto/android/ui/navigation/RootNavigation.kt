package com.jaldeto.android.ui.navigation

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.jaldeto.android.ui.navigation.nav.LoginNavigation

/**
 * Root navigation graph for app startup logic
 *
 * This composable decides where the app should start:
 * - If user is logged in: navigate to MainNavigation
 * - If user is not logged in: navigate to LoginNavigation
 * - While checking session status: show loading indicator
 */
@Composable
fun RootNavigation(
    model: RootViewModel = hiltViewModel(),
    intent: Intent,
) {
    // Created outside the when so the same controller survives the switch from the loading
    // indicator to the NavHost.
    val navController = rememberNavController()
    val uiState by model.uiState.collectAsState()

    // The loading check comes first, so isLoggedIn is read only once loading has finished.
    when {
        uiState.isLoading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }

        else -> {
            // When session state is determined, show the appropriate navigation graph
            val startDestination = if (uiState.isLoggedIn) {
                // The branches' common type is Any, so the expression matches the NavHost overload
                // that takes a serializable route object as its start destination.
                MainNavigation
            } else {
                LoginNavigation
            }
            NavHost(
                navController = navController,
                startDestination = startDestination,
            ) {
                // Add both navigation graphs
                // The NavHost manages which one is active based on startDestination
                composable<LoginNavigation> {
                    // Nothing is popped here, so the login entry stays below the main graph on the
                    // back stack.
                    LoginNavigation(
                        onLoginSuccess = {
                            navController.navigate(MainNavigation)
                        },
                    )
                }

                composable<MainNavigation> {
                    MainNavigation(
                        model = hiltViewModel(),
                    )
                }
            }
        }
    }

}
