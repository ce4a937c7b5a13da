/*
 * Builds the navigation graph for the shelter side of the app, with the shelter profile as the
 * start destination. Each destination hosts one screen and turns that screen's callbacks into
 * navigate or popBackStack calls on the shared controller. Simple values such as ids and the
 * favorite flag travel inside the route objects. Whole objects for editing, a shelter or a pet
 * detail, are handed over differently: they are written into the current entry's savedStateHandle
 * just before navigating, and the edit destination reads them back from previousBackStackEntry.
 */
package com.jaldeto.android.ui.navigation.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.jaldeto.android.domain.model.Shelters
import com.jaldeto.android.ui.navigation.EditPet
import com.jaldeto.android.ui.navigation.EditShelter
import com.jaldeto.android.ui.navigation.Favorite
import com.jaldeto.android.ui.navigation.PetDetail
import com.jaldeto.android.ui.navigation.RegisterPet
import com.jaldeto.android.ui.navigation.ShelterDetail
import com.jaldeto.android.ui.navigation.ShelterProfile
import com.jaldeto.android.ui.screens.favorite.FavoritePetsScreen
import com.jaldeto.android.ui.screens.pet_detail.PetDetailScreen
import com.jaldeto.android.ui.screens.pet_detail.edit_pet.EditPetScreen
import com.jaldeto.android.ui.screens.register_pet.RegisterPetScreen
import com.jaldeto.android.ui.screens.shelterProfile.ShelterProfileScreen
import com.jaldeto.android.ui.screens.shelterProfile.edit_shelter.EditShelterScreen
import com.jaldeto.android.ui.screens.shelter_detail.ShelterDetailScreen

@Composable
fun SheltersNavigation(
    navController: NavHostController
) {
    NavHost(
        navController = navController,
        startDestination = ShelterProfile
    ) {
        // The edit callback stores the shelter under the key "shelter" before calling navigate.
        // The EditShelter destination reads that key from the entry beneath it, so the set must
        // happen first.
        composable<ShelterProfile> {
            ShelterProfileScreen(
                onBackButtonClick = { navController.popBackStack() },
                onPetClick = { petId, isFav ->
                    navController.navigate(
                        PetDetail(
                            petId,
                            isFav
                        )
                    )
                },
                onAddPetClick = { navController.navigate(RegisterPet) },
                onShowFavorites = { navController.navigate(Favorite) },
                onEditShelter = { shelter ->
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        key = "shelter",
                        value = shelter
                    )
                    navController.navigate(EditShelter)
                }
            )
        }

        // Opening a pet from the favorites list passes on the favorite flag the screen reports,
        // the same way the profile screen does.
        composable<Favorite> {
            FavoritePetsScreen(
                onPetClick = { petId, isFav ->
                    navController.navigate(
                        PetDetail(
                            petId,
                            isFav
                        )
                    )
                }
            )
        }

        composable<RegisterPet> {
            // Back and Done both pop the stack, so the user returns to whichever screen opened
            // registration.
            RegisterPetScreen(
                onBack = { navController.popBackStack() },
                onDone = { navController.popBackStack() }
            )
        }

        composable<EditShelter> {
            // The lookup yields null if the entry below did not store a shelter under "shelter",
            // for example when EditShelter is reached some other way. In that case
            // EditShelterScreen receives null.
            val shelter = navController.previousBackStackEntry
                ?.savedStateHandle
                ?.get<Shelters>("shelter")
            EditShelterScreen(
                shelterToEdit = shelter,
                onBackButtonClick = { navController.popBackStack() },
                onRegisterSuccess = { navController.popBackStack() }
            )
        }

        composable<PetDetail> { backStackEntry ->
            val id = backStackEntry.arguments?.getString("id")
            // The arguments are read by the key names "id" and "fav". A missing id stays null and
            // is passed on as is, while a missing flag becomes false.
            val fav = backStackEntry.arguments?.getBoolean("fav") ?: false
            PetDetailScreen(
                petId = id,
                isFavorite = fav,
                onBackButtonClick = { navController.popBackStack() },
                onShelterClick = { shelterId ->
                    navController.navigate(ShelterDetail(shelterId))
                },
                onEditPet = { pet ->
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        key = "pet",
                        value = pet
                    )
                    navController.navigate(EditPet)
                }
            )
        }

        // PetDetail's shelter card opens the shelter here too, so its route is registered in this graph.
        composable<ShelterDetail> {
            // Tapping a pet here pushes another PetDetail, so detail and shelter screens can stack
            // on top of each other repeatedly.
            ShelterDetailScreen(
                onBackButtonClick = { navController.popBackStack() },
                onPetClick = { id, fav -> navController.navigate(PetDetail(id, fav)) }
            )
        }

        composable<EditPet> {
            // The domain PetDetail is written out in full because the route class imported as
            // PetDetail shares its simple name. The key "pet" must match the one written by
            // onEditPet.
            val detail = navController.previousBackStackEntry
                ?.savedStateHandle
                ?.get<com.jaldeto.android.domain.model.petdetail.PetDetail>("pet")
            EditPetScreen(
                petDetail = detail,
                onBack = { navController.popBackStack() },
                onSave = { navController.popBackStack() }
            )
        }
    }
}
