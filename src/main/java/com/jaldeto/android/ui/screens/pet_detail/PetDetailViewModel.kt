/*
 * Holds the state of a pet detail screen. onUiReady fetches the device location, then loadData
 * fetches the pet, its shelter and the current user and publishes them together as one Success in
 * uiState. The pet id comes from the navigation route held in the saved state. Favorite toggling
 * and pet deletion run as separate coroutines that write to uiState only when they fail, and then
 * they replace the shown data with an Error. Every failure goes through mapExceptionToUiError
 * before it is exposed.
 */
package com.jaldeto.android.ui.screens.pet_detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.jaldeto.android.Results
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.domain.model.Shelters
import com.jaldeto.android.ui.navigation.PetDetail
import com.jaldeto.android.usecase.GetLocationUseCase
import com.jaldeto.android.usecase.login.GetUserUseCase
import com.jaldeto.android.usecase.pets.AddFavoritesPetUseCase
import com.jaldeto.android.usecase.pets.DeleteFavoritesPetUseCase
import com.jaldeto.android.usecase.pets.DeletePetUseCase
import com.jaldeto.android.usecase.pets.GetPetByIdUseCase
import com.jaldeto.android.usecase.shelters.GetShelterByIdUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PetDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getPetByIdUseCase: GetPetByIdUseCase,
    private val getShelterByIdUseCase: GetShelterByIdUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val addFavoritesPetUseCase: AddFavoritesPetUseCase,
    private val deleteFavoritesPetUseCase: DeleteFavoritesPetUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val deletePetUseCase: DeletePetUseCase,
) : ViewModel() {

    /**
     * Starts as Empty, so the screen can tell that onUiReady has not run yet; uiState exposes this
     * same flow as read-only.
     */
    private val _uiState = MutableStateFlow<Results<PetDetailData>>(Results.Empty)
    val uiState: StateFlow<Results<PetDetailData>> = _uiState

    /**
     * Read once at construction from the PetDetail route arguments.
     */
    var idPet: Int = savedStateHandle.toRoute<PetDetail>().id

    fun onUiReady() {
        _uiState.value = Results.Loading

        // A null location becomes an Error instead of a load with default coordinates, and
        // exceptions thrown by the location lookup are caught here as well.
        viewModelScope.launch {
            try {
                val location = getLocationUseCase()

                if (location != null) {
                    loadData(idPet, location.latitude, location.longitude)
                } else {
                    _uiState.value = Results.Error(
                        mapExceptionToUiError(Exception("No se pudo obtener la ubicación"))
                    )
                }
            } catch (e: Exception) {
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }

    /**
     * The calls run in sequence because the shelter lookup needs petDetail.shelterID; a failure in
     * any of the three leaves a single Error and no partial data.
     */
    private fun loadData(idPet: Int, latitude: Double, longitude: Double) {
        _uiState.value = Results.Loading

        viewModelScope.launch {
            try {
                val petDetail = getPetByIdUseCase(idPet, latitude, longitude)
                val shelterDetail = getShelterByIdUseCase(petDetail.shelterID)
                val user = getUserUseCase()
                // The shelter button is hidden when the user belongs to the pet's shelter
                val showShelterButton = user.shelterID != shelterDetail.id

                // If the user's shelterID is 4 and the pet's shelter id is 7,
                // showShelterDetailButton is true; if both are 4, it is false.
                _uiState.value = Results.Success(
                    PetDetailData(
                        petDetail = petDetail,
                        shelterDetail = shelterDetail,
                        showShelterDetailButton = showShelterButton
                    )
                )

            } catch (e: Exception) {
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }

    /**
     * isFavorite is the wanted new state: true adds the pet to favorites and false removes it. On
     * success uiState is left unchanged, so the shown data is not refreshed.
     */
    fun favoriteChange(favoritePetId: Int, isFavorite: Boolean) {
        viewModelScope.launch {
            try {
                if (isFavorite) {
                    addFavoritesPetUseCase(favoritePetId)
                } else {
                    deleteFavoritesPetUseCase(favoritePetId)
                }
            } catch (e: Exception) {
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }

    /**
     * Deletes a pet of the user's own shelter; onDeleted runs only once the backend has removed it.
     */
    fun deletePet(petId: Int, onDeleted: () -> Unit) {
        viewModelScope.launch {
            try {
                deletePetUseCase(petId)
                onDeleted()
            } catch (e: Exception) {
                // When deletePetUseCase throws, onDeleted is skipped.
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }

    /**
     * Bundles what the screen needs, so every Success carries the pet, its shelter and the button
     * flag together.
     */
    data class PetDetailData(
        val petDetail: com.jaldeto.android.domain.model.petdetail.PetDetail,
        val shelterDetail: Shelters,
        val showShelterDetailButton: Boolean
    )
}
