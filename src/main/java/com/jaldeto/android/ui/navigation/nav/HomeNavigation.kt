/*
 * Builds the navigation graph for the home tab, starting at Home, from which users open pet lists,
 * shelter lists, and single pets or shelters. Routes carry their data as type-safe arguments, and
 * each destination reads them back from the back-stack entry's arguments bundle by field name.
 * Editing a pet passes the model through the current entry's saved state, which the EditPet
 * destination reads from the previous entry, so the set must happen before the navigate. Callbacks
 * are wrapped in remember keyed on the controller, so recompositions reuse the same lambda
 * instances unless a different controller is passed in.
 */
package com.jaldeto.android.ui.navigation.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.jaldeto.android.ui.navigation.EditPet
import com.jaldeto.android.ui.navigation.Home
import com.jaldeto.android.ui.navigation.PetDetail
import com.jaldeto.android.ui.navigation.Pets
import com.jaldeto.android.ui.navigation.RegisterPet
import com.jaldeto.android.ui.navigation.ShelterDetail
import com.jaldeto.android.ui.navigation.Shelters
import com.jaldeto.android.ui.screens.home.HomeScreen
import com.jaldeto.android.ui.screens.pet_detail.PetDetailScreen
import com.jaldeto.android.ui.screens.pet_detail.edit_pet.EditPetScreen
import com.jaldeto.android.ui.screens.pets.PetsScreen
import com.jaldeto.android.ui.screens.register_pet.RegisterPetScreen
import com.jaldeto.android.ui.screens.shelter_detail.ShelterDetailScreen
import com.jaldeto.android.ui.screens.shelters.ShelterScreen

@Composable
fun HomeNavigation(navController: NavHostController) {
    NavHost(startDestination = Home, navController = navController) {
        composable<Home> {
            // Each remember is keyed on navController, so a new controller yields fresh lambdas
            // instead of ones bound to the old graph.
            HomeScreen(
                onPetsClicked = remember(navController) {
                    { specie -> navController.navigate(Pets(specie)) }
                },
                onPetClicked = remember(navController) {
                    { id, liked -> navController.navigate(PetDetail(id, liked)) }
                },
                onSheltersClicked = remember(navController) { { navController.navigate(Shelters) } },
                onShelterClicked = remember(navController) { { id -> navController.navigate(ShelterDetail(id)) } },
                onItemTypeClick = remember(navController) {
                    { specie -> navController.navigate(Pets(specie.name)) }
                }
            )
        }
        // The specie is read from the "specie" argument; when it is missing, PetsScreen receives
        // null.
        composable<Pets> { navEntry ->
            val specie = navEntry.arguments?.getString("specie")
            PetsScreen(
                onPetClick = remember(navController) {
                    { id, liked -> navController.navigate(PetDetail(id, liked)) }
                },
                specie = specie
            )
        }
        // If arguments are missing, id is null and the favorite flag falls back to false instead
        // of failing.
        composable<PetDetail> { navEntry ->
            val id = navEntry.arguments?.getString("id")
            val liked = navEntry.arguments?.getBoolean("fav") ?: false
            PetDetailScreen(
                petId = id,
                isFavorite = liked,
                onBackButtonClick = remember(navController) { { navController.popBackStack() } },
                onShelterClick = remember(navController) { { id -> navController.navigate(ShelterDetail(id)) } },
                onEditPet = remember(navController) {
                    { pet ->
                        // Hand the pet over to the edit screen through this entry's saved state
                        navController.currentBackStackEntry?.savedStateHandle?.set("pet", pet)
                        navController.navigate(EditPet)
                    }
                }
            )
        }
        composable<EditPet> {
            // The PetDetail entry that stored "pet" sits directly below EditPet, so it is the
            // previous entry here; reaching EditPet another way gives a null pet.
            val pet = navController.previousBackStackEntry
                ?.savedStateHandle
                ?.get<com.jaldeto.android.domain.model.petdetail.PetDetail>("pet")
            EditPetScreen(
                onBack = remember(navController) { { navController.popBackStack() } },
                onSave = remember(navController) { { navController.popBackStack() } },
                petDetail = pet
            )
        }
        composable<Shelters> {
            ShelterScreen(
                onShelterClick = remember(navController) { { id -> navController.navigate(ShelterDetail(id)) } }
            )
        }
        // Back and done both just pop this screen, with nothing returned to the entry below.
        composable<RegisterPet> {
            RegisterPetScreen(
                onBack = remember(navController) { { navController.popBackStack() } },
                onDone = remember(navController) { { navController.popBackStack() } },
            )
        }
        composable<ShelterDetail> {
            // The trailing lambda receives a tapped pet's id and liked flag and pushes a
            // PetDetail, just as the home and list screens do.
            ShelterDetailScreen(
                onBackButtonClick = remember(navController) { { navController.popBackStack() } }
            ) { id, liked ->
                navController.navigate(PetDetail(id, liked))
            }
        }
    }
}
