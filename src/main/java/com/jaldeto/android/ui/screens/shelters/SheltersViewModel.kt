/*
 * Loads the shelters near the device's location when the screen calls onUiReady and exposes the
 * outcome as one Results state flow: Empty until the first call, then Loading, then Success or
 * Error.
 */
package com.jaldeto.android.ui.screens.shelters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeto.android.Results
import com.jaldeto.android.domain.model.SheltersByDistance
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.usecase.GetLocationUseCase
import com.jaldeto.android.usecase.shelters.GetShelterByDistanceAllUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Serves ShelterScreen: the shelters around the user's location, searched with the same radius
 * and page as the shelters row on Home.
 */
@HiltViewModel
class SheltersViewModel @Inject constructor(
    private val getSheltersAllByDistanceUseCase: GetShelterByDistanceAllUseCase,
    private val getLocationUseCase: GetLocationUseCase
) : ViewModel() {

    /**
     * Only this class writes the state; the screen reads it through the read-only uiState below.
     */
    private val _uiState = MutableStateFlow<Results<SheltersByDistance>>(Results.Empty)
    val uiState: StateFlow<Results<SheltersByDistance>> = _uiState

    fun onUiReady() {
        _uiState.value = Results.Loading
        viewModelScope.launch {
            try {
                val location = getLocationUseCase()
                // A null location throws nothing, so it is turned into an Exception of its own and
                // mapped like any other failure. The screen then gets an Error rather than an
                // empty list.
                _uiState.value = if (location != null) {
                    Results.Success(
                        getSheltersAllByDistanceUseCase(location.latitude, location.longitude, 1500, 1)
                    )
                } else {
                    Results.Error(mapExceptionToUiError(Exception("No se pudo obtener la ubicación")))
                }
            } catch (e: Exception) {
                // Failures of either use case end here, whether they come from the location lookup
                // or the shelter search.
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }
}
