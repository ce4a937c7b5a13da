/*
 * Hosts a one-destination graph on the given controller in which the Maps route shows MapsScreen,
 * with no arguments or callbacks passed in.
 */
package com.jaldeto.android.ui.navigation.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.jaldeto.android.ui.navigation.Maps
import com.jaldeto.android.ui.screens.maps.MapsScreen

@Composable
fun MapsNavigation(navController: NavHostController){
    NavHost( navController=navController , startDestination = Maps) {
        composable<Maps>{ backStackEntry ->
            MapsScreen()
        }
    }
}
