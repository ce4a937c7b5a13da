/*
 * Builds the navigation graph for the favorites tab on the given controller, starting at the
 * Favorite list. A tapped pet pushes a PetDetail route carrying the pet id and its favorite flag,
 * and the detail screen reads both back from the entry's arguments. Editing hands the PetDetail
 * model over through the detail entry's saved state, and the EditPet destination reads it from the
 * previous entry. Shelter and pet detail screens can push each other, so this back stack can grow
 * deep within the tab.
 */
package com.jaldeto.android.ui.navigation.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.jaldeto.android.ui.navigation.EditPet
import com.jaldeto.android.ui.navigation.Favorite
import com.jaldeto.android.ui.navigation.PetDetail
import com.jaldeto.android.ui.navigation.ShelterDetail
import com.jaldeto.android.ui.screens.favorite.FavoritePetsScreen
import com.jaldeto.android.ui.screens.pet_detail.PetDetailScreen
import com.jaldeto.android.ui.screens.pet_detail.edit_pet.EditPetScreen
import com.jaldeto.android.ui.screens.shelter_detail.ShelterDetailScreen

@Composable
fun FavoriteNavigation(navController : NavHostController){
    NavHost(
        navController = navController,
        startDestination = Favorite,
    ){
        composable<Favorite>{
            FavoritePetsScreen(
                onPetClick = { petId, isFavorite ->
                    navController.navigate(
                        route = PetDetail(
                            id = petId,
                            fav = isFavorite,
                        )
                    )
                }
            )
        }

        // The "id" and "fav" argument keys must match the PetDetail route's field names, or the
        // lookups return null and false.
        composable<PetDetail>{ entry ->
            val petId = entry.arguments?.getString("id")
            // If the arguments are missing, petId is null and isFavorite falls back to false
            // instead of failing.
            val isFavorite = entry.arguments?.getBoolean("fav") ?: false
            PetDetailScreen(
                petId = petId,
                isFavorite = isFavorite,
                onBackButtonClick = { navController.popBackStack() },
                onShelterClick = { shelterId ->
                    navController.navigate(ShelterDetail(shelterId))
                },
                onEditPet = { pet ->
                    navController.currentBackStackEntry?.savedStateHandle?.set("pet", pet)
                    navController.navigate(route = EditPet)

                }
            )
        }

        composable<EditPet>{
            // Reads the model the PetDetail entry stored under "pet"; if EditPet was reached any
            // other way, this is null and the screen gets no pet.
            val pet = navController.previousBackStackEntry?.savedStateHandle?.get<com.jaldeto.android.domain.model.petdetail.PetDetail>("pet")
            // Saving only pops back; nothing is written to saved state for the detail screen to
            // pick up.
            EditPetScreen(
                onBack = { navController.popBackStack() },
                onSave = { navController.popBackStack() },
                petDetail = pet

            )
        }

        // The shelter card of a pet detail opens the shelter inside this tab.
        composable<ShelterDetail> {
            // A pet tapped here pushes a new PetDetail on top, so detail and shelter screens can
            // alternate on the stack.
            ShelterDetailScreen(
                onBackButtonClick = { navController.popBackStack() },
                onPetClick = { id, liked -> navController.navigate(PetDetail(id, liked)) }
            )
        }
    }
}
