/*
 * Drives the home screen state: once location permission is accepted, it fetches the device
 * location and then loads nearby pets, shelters and banners into one HomeData value. Results reach
 * the screen through a single StateFlow that goes from Empty to Loading and then to Success or
 * Error. Any exception from the location lookup or from the three loads is mapped to a UI error
 * instead of escaping the coroutine. Denying permission only logs, so the state stays Empty.
 */
package com.jaldeto.android.ui.screens.home

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeto.android.Results
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.domain.model.Banners
import com.jaldeto.android.domain.model.PetsByDistance
import com.jaldeto.android.domain.model.SheltersByDistance
import com.jaldeto.android.usecase.GetBannersUseCase
import com.jaldeto.android.usecase.GetLocationUseCase
import com.jaldeto.android.usecase.pets.GetPetsByDistanceUseCase
import com.jaldeto.android.usecase.shelters.GetShelterByDistanceAllUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getPetsByDistanceUseCase: GetPetsByDistanceUseCase,
    private val getSheltersAllByDistanceUseCase: GetShelterByDistanceAllUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val getBannersUseCase: GetBannersUseCase,
) : ViewModel() {

    /**
     * Stays Empty until location permission is accepted; only getCurrentLocation moves it to
     * Loading.
     */
    private val _uiState = MutableStateFlow<Results<HomeData>>(Results.Empty)
    val uiState: StateFlow<Results<HomeData>> = _uiState

    fun onPermissionAccept() {
        getCurrentLocation()
    }

    fun onPermissionDenied() {
        Log.d("Permission Loc", "No accept the permissions")
    }

    private fun getCurrentLocation() {
        _uiState.value = Results.Loading

        viewModelScope.launch {
            try {
                val ubication = getLocationUseCase.invoke()

                // A null location becomes an Error, so the state does not stay stuck on Loading.
                if (ubication != null) {
                    loadData(ubication.latitude, ubication.longitude)
                    // This is logged only after loadData has finished and published its result.
                    Log.d("Location","lat${ubication.latitude}lon${ubication.longitude}")
                } else {
                    _uiState.value =
                        Results.Error(mapExceptionToUiError(Exception("No se pudo obtener la ubicación")))
                }
            } catch (e: Exception) {
                // Catches failures from the location lookup, because loadData already catches its
                // own.
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }

        }
    }



    /**
     * Runs the three loads one after another in the caller's coroutine. If any of them throws,
     * nothing partial is published and the state becomes Error, so a Success always carries all
     * three results.
     */
    private suspend fun loadData(latitud: Double, longitud: Double) {
        try {
            val pets = getPetsByDistanceUseCase(latitud, longitud)
            val refuges = getSheltersAllByDistanceUseCase(latitud, longitud, 1500, 1)
            val banners = getBannersUseCase()
            _uiState.value = Results.Success(
                HomeData(
                    pets,
                    refuges,
                    banners
                )
            )
        } catch (e: Exception) {
            _uiState.value = Results.Error(mapExceptionToUiError(e))
        }
    }

    data class HomeData(
        val petsByDistance: PetsByDistance,
        val sheltersByDistance: SheltersByDistance,
        val banners: Banners
    )

}
