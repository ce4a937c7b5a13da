/*
 * Drives the shelter profile screen: onUiReady fetches the current user to get its shelter id,
 * then asks for the device location and hands both to loadData. loadData fetches the shelter, its
 * pets and the user's role in sequence and publishes them together as one Success value. Any
 * exception becomes an Error. The screen observes uiState, which starts Empty and passes through
 * Loading before each fetch.
 */
package com.jaldeto.android.ui.screens.shelterProfile

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeto.android.Results
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.domain.model.PetsByDistance
import com.jaldeto.android.domain.model.Shelters
import com.jaldeto.android.ui.screens.shelter_detail.kmTo
import com.jaldeto.android.usecase.GetLocationUseCase
import com.jaldeto.android.usecase.login.GetUserRolUseCase
import com.jaldeto.android.usecase.login.GetUserUseCase
import com.jaldeto.android.usecase.pets.GetPetsByShelterUseCase
import com.jaldeto.android.usecase.shelters.GetShelterByIdUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ShelterProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getShelterByIdUseCase: GetShelterByIdUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val getPetsByShelterUseCase: GetPetsByShelterUseCase,
    private val getUserRolUseCase: GetUserRolUseCase,
    private val getUserUseCase: GetUserUseCase
) : ViewModel() {
    /**
     * Holds 0 until onUiReady overwrites it with the user's shelterID; it is rewritten on every
     * call.
     */
    var idShelter: Int = 0

    private val _uiState = MutableStateFlow<Results<ShelterDetailData>>(Results.Empty)
    val uiState: StateFlow<Results<ShelterDetailData>> = _uiState

    /**
     * The screen must call this to start loading; each repeated call launches a fresh coroutine
     * that writes the same uiState.
     */
    fun onUiReady() {
        _uiState.value = Results.Loading
        viewModelScope.launch {
            try {
                val user = getUserUseCase()
                idShelter = user.shelterID
                // Shelter data is only loaded once a location is available
                val location = getLocationUseCase()
                if (location != null) {
                    loadData(idShelter, location)
                } else {
                    _uiState.value = Results.Error(mapExceptionToUiError(Exception("No se pudo obtener la ubicación")))
                }
            } catch (e: Exception) {
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }

    /**
     * Starts its own coroutine, so its failures are caught by this try block and not by the one in
     * onUiReady.
     */
    private fun loadData(idShelter: Int, location: Location) {
        _uiState.value = Results.Loading
        viewModelScope.launch {
            try {
                val shelterDetail = getShelterByIdUseCase(idShelter)
                // Uses the id returned by the shelter lookup rather than the idShelter parameter.
                val petsByShelter = getPetsByShelterUseCase(shelterDetail.id)
                val userRol = getUserRolUseCase()
                // isShelter is true only for an exact, case-sensitive match of the role string,
                // and distance comes from kmTo between the device location and the shelter.
                _uiState.value = Results.Success(
                    ShelterDetailData(
                        shelterDetail = shelterDetail,
                        petsByShelter = petsByShelter,
                        isShelter = userRol == "shelter",
                        distance = location.kmTo(shelterDetail)
                    )
                )
            } catch (e: Exception) {
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }

    /**
     * This view model never sets petsByDistance, so it keeps its default empty list.
     */
    data class ShelterDetailData(
        val shelterDetail: Shelters,
        val petsByShelter: PetsByDistance,
        val petsByDistance: PetsByDistance = PetsByDistance(emptyList()),
        val isShelter: Boolean = false,
        val distance: Double = 0.0
    )
}
