/*
 * Builds the navigation graph for the search flow, starting at the search screen. Screens report
 * clicks through callbacks, and this graph turns them into navigate or popBackStack calls on the
 * shared controller. The pet id and favourite flag travel as route arguments. The full pet object
 * for editing travels through the saved state of the pet detail entry, and the edit screen reads
 * it back from the entry below it.
 */
package com.jaldeto.android.ui.navigation.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.jaldeto.android.domain.model.petdetail.PetDetail as PetDetailModel
import com.jaldeto.android.ui.navigation.EditPet
import com.jaldeto.android.ui.navigation.PetDetail
import com.jaldeto.android.ui.navigation.Search
import com.jaldeto.android.ui.navigation.ShelterDetail
import com.jaldeto.android.ui.screens.pet_detail.PetDetailScreen
import com.jaldeto.android.ui.screens.pet_detail.edit_pet.EditPetScreen
import com.jaldeto.android.ui.screens.search.SearchScreen
import com.jaldeto.android.ui.screens.shelter_detail.ShelterDetailScreen

@Composable
fun SearchNavigation(navController: NavHostController) {
    NavHost(navController = navController, startDestination = Search) {
        composable<Search> {
            SearchScreen(
                onPetClick = { id, fav ->
                    navController.navigate(PetDetail(id, fav))
                },
            )
        }
        composable<PetDetail> { backStackEntry ->
            val id = backStackEntry.arguments?.getString("id")
            // A missing fav argument falls back to false, while id stays nullable and is passed on
            // as it is.
            val fav = backStackEntry.arguments?.getBoolean("fav") ?: false
            PetDetailScreen(
                petId = id,
                isFavorite = fav,
                onBackButtonClick = { navController.popBackStack() },
                onShelterClick = { navController.navigate(ShelterDetail(it)) },
                onEditPet = { petDetail ->
                    // Hand the pet over to the edit screen through this entry's saved state
                    navController.currentBackStackEntry?.savedStateHandle?.set("pet", petDetail)
                    navController.navigate(EditPet)
                }
            )
        }
        // PetDetail's shelter card opens the shelter here too, so its route is registered in this graph.
        composable<ShelterDetail> {
            // Tapping a pet here pushes a new PetDetail, so detail and shelter screens can stack
            // repeatedly.
            ShelterDetailScreen(
                onBackButtonClick = { navController.popBackStack() },
                onPetClick = { id, fav -> navController.navigate(PetDetail(id, fav)) }
            )
        }
        composable<EditPet> {
            // The previous entry is the PetDetail that stored the pet just before navigating, and
            // get yields null if nothing was stored under that key.
            val pet =
                navController.previousBackStackEntry?.savedStateHandle?.get<PetDetailModel>("pet")
            // Saving and going back both pop back to the pet detail screen.
            EditPetScreen(
                onBack = { navController.popBackStack() },
                onSave = { navController.popBackStack() },
                petDetail = pet
            )
        }
    }
}
