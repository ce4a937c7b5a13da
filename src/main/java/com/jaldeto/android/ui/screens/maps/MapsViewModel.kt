/*
 * Holds the maps screen state as a Results wrapper around MapsData and updates it from a location
 * use case and a shelter-distance use case. Calls must come in order: onPermissionAccept turns the
 * state into a Success with permission granted, and only after that do onMapLoaded, getShelters
 * and onMyLocationButtonClick act, each returning early otherwise. Those three launch work in
 * viewModelScope and write either a new Success or an Error built by mapExceptionToUiError when a
 * use case throws. After an Error, only onPermissionAccept brings back a Success, and it starts
 * from a default MapsData.
 */
package com.jaldeto.android.ui.screens.maps

import android.location.Location
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.jaldeto.android.Results
import com.jaldeto.android.domain.model.Shelters
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.usecase.GetLocationUseCase
import com.jaldeto.android.usecase.shelters.GetShelterByDistanceUseCase
import java.lang.reflect.InvocationTargetException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MapsViewModel @Inject constructor(
    private val getShelterByDistanceUseCase: GetShelterByDistanceUseCase,
    private val getLocationsUseCase: GetLocationUseCase
) : ViewModel() {
    data class MapsData(
        val shelters: List<Shelters> = emptyList(),
        val isPermissionGranted: Boolean = false,
        val location: LatLng? = null,
    )
    /**
     * Keeps the body of onMapLoaded to at most one run per ViewModel; it is set before the state
     * checks, so a call that returns early still uses up that one run.
     */
    private var hasLoaded = false
    /**
     * Starts as Results.Empty, which every loader treats like missing data and returns on.
     */
    private val _uiState : MutableStateFlow<Results<MapsData>> = MutableStateFlow(Results.Empty)

    val uiState: StateFlow<Results<MapsData>> get() = _uiState

    fun onPermissionAccept(){
        try {
            // Keeps shelters and location from an existing Success; any other state starts from
            // defaults.
            val currentData = (_uiState.value as? Results.Success)?.data
                ?: MapsData()
            _uiState.value = Results.Success(
                currentData.copy(isPermissionGranted = true)
            )
        }catch (e: InvocationTargetException){
            Log.d("Location",e.message.toString())
        }
    }
    fun onMapLoaded(){
        if(hasLoaded) return
        hasLoaded = true

        val currentData = (_uiState.value as? Results.Success)?.data ?: return
        if (!currentData.isPermissionGranted) return

        viewModelScope.launch {
            try {
                // Fixed fallback position when no device location is available
                val locationResult = getLocationsUseCase() ?: Location("").apply {
                    latitude = 20.3561
                    longitude = -76.5962
                }

                // The first search runs around the device point or the fallback point with radius
                // 1.5, wider than the 0.5 default that getShelters uses.
                val shelters = getShelterByDistanceUseCase(
                    locationResult.latitude,
                    locationResult.longitude,
                    1.5,
                    1
                )

                _uiState.value = Results.Success(
                    MapsData(
                        shelters = shelters,
                        isPermissionGranted = true,
                        location = LatLng(locationResult.latitude,locationResult.longitude)
                    )
                )
            }catch (e: Exception){
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }
    fun getShelters(latLng: LatLng?, newRadius: Double = 0.5){
        val currentData = (_uiState.value as? Results.Success)?.data ?: return
        if (!currentData.isPermissionGranted) return
        viewModelScope.launch {
            try {
                // Each coordinate falls back from the argument to the stored location and then to
                // 0.0; for example, getShelters(null) with a stored location of 20.3561, -76.5962
                // searches at that point with radius 0.5.
                val sheltersResult = getShelterByDistanceUseCase(
                    latLng?.latitude ?: currentData.location?.latitude ?: 0.0,
                    latLng?.longitude ?: currentData.location?.longitude ?: 0.0,
                    newRadius,
                    1
                )
                // Replaces the whole MapsData positionally, so the stored location becomes the
                // point that was just searched.
                _uiState.value =
                    Results.Success(
                        MapsData(
                            sheltersResult,
                            true,
                            LatLng(
                                latLng?.latitude ?: currentData.location?.latitude ?: 0.0,
                                latLng?.longitude ?: currentData.location?.longitude ?: 0.0
                            )
                        )
                    )
            }catch (e: Exception){
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }
    fun onMyLocationButtonClick(){
        val currentData = (_uiState.value as? Results.Success)?.data ?: return
        if(!currentData.isPermissionGranted) return
        viewModelScope.launch {
            try {
                // A null result is stored as LatLng(0.0, 0.0) rather than skipped, and the shelter
                // list is kept as it was.
                val result = getLocationsUseCase()
                _uiState.value =
                    Results.Success(
                        currentData.copy(
                            location = LatLng(
                                result?.latitude ?: 0.0,
                                result?.longitude ?: 0.0
                            )
                        )
                    )
            }catch (e: Exception){
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }
}
