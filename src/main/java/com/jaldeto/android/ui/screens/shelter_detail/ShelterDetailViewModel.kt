/*
 * Builds the state of one shelter's detail view. The shelter id is read from the navigation route
 * when the view model is created. onUiReady then gets the user's location, and if there is one,
 * loadData fetches the shelter, its pets and the user role in turn and publishes a single
 * ShelterDetailData. uiState goes from Empty to Loading and ends in Success or Error, with kmTo
 * supplying the distance.
 */
package com.jaldeto.android.ui.screens.shelter_detail

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.jaldeto.android.Results
import com.jaldeto.android.domain.model.PetsByDistance
import com.jaldeto.android.domain.model.Shelters
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.ui.navigation.ShelterDetail
import com.jaldeto.android.usecase.GetLocationUseCase
import com.jaldeto.android.usecase.login.GetUserRolUseCase
import com.jaldeto.android.usecase.pets.GetPetsByShelterUseCase
import com.jaldeto.android.usecase.shelters.GetShelterByIdUseCase
import com.quarino.common.utils.roundTo2Decimals
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ShelterDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getShelterByIdUseCase: GetShelterByIdUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val getPetsByShelterUseCase: GetPetsByShelterUseCase,
    private val getUserRolUseCase: GetUserRolUseCase
) : ViewModel() {

    /**
     * Starts as Empty so observers can tell a load that has not started from one in progress; only
     * this class writes it, and others see the read-only uiState.
     */
    private val _uiState =
        MutableStateFlow<Results<ShelterDetailData>>(Results.Empty)
    val uiState: StateFlow<Results<ShelterDetailData>> = _uiState

    var idShelter: Int

    init {
        val route = savedStateHandle.toRoute<ShelterDetail>()
        idShelter = route.id
    }

    /**
     * Each call sets Loading and starts a new coroutine, so two calls run two loads and whichever
     * finishes last sets the state.
     */
    fun onUiReady() {
        _uiState.value = Results.Loading

        viewModelScope.launch {
            try {
                val userLocation = getLocationUseCase.invoke()
                // A missing location is a gate: it yields an error and loadData never runs. The
                // location is passed on for the shelter's distance.
                if (userLocation == null) {
                    _uiState.value = Results.Error(mapExceptionToUiError(Exception("No se pudo obtener la ubicación")))
                } else {
                    loadData(idShelter, userLocation)
                }
            } catch (e: Exception) {
                // Catches only failures of the location lookup; loadData runs in its own coroutine
                // and handles its own errors.
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }

    private fun loadData(idShelter: Int, userLocation: Location) {
        _uiState.value = Results.Loading

        viewModelScope.launch {
            try {
                // The calls run one after another because the pets lookup needs shelter.id; an
                // exception from any of the three skips Success and sets Error.
                val shelter = getShelterByIdUseCase(idShelter)
                val petsByShelter = getPetsByShelterUseCase(shelter.id)
                val userRole = getUserRolUseCase.invoke()

                // isShelter is true only when the role equals "shelter" exactly. distanceTo
                // returns metres, so kmTo divides by 1000: 12345 m becomes 12.345 km before
                // rounding to two decimals.
                _uiState.value = Results.Success(
                    ShelterDetailData(
                        shelterDetail = shelter,
                        petsByShelter = petsByShelter,
                        isShelter = userRole == "shelter",
                        distance = userLocation.kmTo(shelter)
                    )
                )
            } catch (e: Exception) {
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }


    /**
     * No code here sets petsByDistance, so it stays an empty list.
     */
    data class ShelterDetailData(
        val shelterDetail: Shelters,
        val petsByShelter: PetsByDistance,
        val petsByDistance: PetsByDistance = PetsByDistance(emptyList()),
        val isShelter: Boolean = false,
        val distance: Double = 0.0
    )
}

/**
 * Straight-line distance in km, to two decimals, from this location to the shelter.
 */
fun Location.kmTo(shelter: Shelters): Double =
    (distanceTo(Location("").apply { latitude = shelter.latitude; longitude = shelter.longitude }) / 1000.0)
        .roundTo2Decimals()
