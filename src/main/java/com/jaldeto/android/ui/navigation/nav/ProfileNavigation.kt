/*
 * Hosts a one-destination navigation graph for the profile screen and supplies its two callbacks:
 * back pops the controller's back stack, and logout relaunches MainActivity in a fresh task and
 * finishes the current activity.
 */
package com.jaldeto.android.ui.navigation.nav

import android.content.Intent
import android.util.Log

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.jaldeto.android.MainActivity
import com.jaldeto.android.ui.navigation.Profile
import com.jaldeto.android.ui.screens.profile.ProfileScreen

@Composable
fun ProfileNavigation(navController: NavHostController){
    NavHost(     navController=navController , startDestination = Profile) {
        composable<Profile>{ backStackEntry ->
            val activity = LocalActivity.current // Get the current activity
            // Keyed on navController, so ProfileScreen gets the same lambda across recompositions
            // unless the controller changes.
            val popBack = remember(navController) {
                { navController.popBackStack() }
            }
            // Restart MainActivity in a fresh task after logout
            val onLoggedOut: () -> Unit = remember(activity, this) {
                {
                    if (activity != null) {
                        val intent = Intent(activity, MainActivity::class.java)
                        // CLEAR_TASK only takes effect with NEW_TASK; together they empty the
                        // existing task, so Back cannot return to screens from before logout.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        activity.startActivity(intent)
                        activity.finish()
                    } else {
                        // With no activity, logout does nothing beyond this warning.
                        Log.w("AppNavGraph", "LocalActivity.current was null during logout. Cannot restart activity.")
                    }
                }
            }
            ProfileScreen(
                onBackButtonClick = popBack,
                onLogoutAndRestart = onLoggedOut,
            )
        }
    }
}
