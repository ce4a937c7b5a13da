/*
 * Holds the state of a pet list screen whose species comes from the navigation route. onUiReady
 * fetches the device location, then loadData picks a paged pet source by distance, filtered by
 * species when the species is known. uiState moves from Empty to Loading to Success or Error,
 * while the chosen pager is stored in pets. Callers should therefore read pets only after uiState
 * reports Success.
 */
package com.jaldeto.android.ui.screens.pets

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.PagingData

import com.jaldeto.android.Results
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.domain.model.PetsItemDistancePage
import com.jaldeto.android.ui.navigation.Pets
import com.jaldeto.android.usecase.GetLocationUseCase
import com.jaldeto.android.usecase.pets.GetPetsByDistancePageUseCase
import com.jaldeto.android.usecase.pets.GetPetsByDistanceSpeciesPageUseCase
import com.jaldeto.android.usecase.pets.GetPetsByDistanceUseCase
import com.jaldeto.android.usecase.pets.GetPetsBySpeciesUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@HiltViewModel
class PetsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getPetsByDistanceUseCase: GetPetsByDistanceUseCase,
    private val getPetsBySpeciesUseCase: GetPetsBySpeciesUseCase,
    private val getPetsByDistanceSpeciesPageUseCase: GetPetsByDistanceSpeciesPageUseCase,
    private val getPetsByDistancePageUseCase: GetPetsByDistancePageUseCase,
    private val getLocationUseCase: GetLocationUseCase
) : ViewModel() {

    /**
     * Carries only the loading status; the pet data itself is exposed through pets, not through
     * this flow.
     */
    private val _uiState = MutableStateFlow<Results<Unit>>(Results.Empty)
    val uiState: StateFlow<Results<Unit>> = _uiState

    var species: String

    init {
        species = savedStateHandle.toRoute<Pets>().specie
    }

    /**
     * Starts as an empty pager and is replaced, not emitted into, once loadData succeeds, so a
     * collector already holding the old flow keeps seeing empty data.
     */
    var pets: Flow<PagingData<PetsItemDistancePage>> = flowOf(PagingData.empty())

    fun onUiReady() {
        _uiState.value = Results.Loading
        viewModelScope.launch {
            try {
                val location = getLocationUseCase()
                // A null location ends in an Error state rather than loading unfiltered pets.
                if (location != null) {
                    loadData(location.latitude, location.longitude)
                } else {
                    // Sin ubicación, informamos al usuario
                    _uiState.value = Results.Error(mapExceptionToUiError(Exception("No se pudo obtener la ubicación")))
                }
            } catch (e: Exception) {
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }

    // Con una especie conocida se filtra por especie; si no, solo por distancia
    private fun loadData(latitude: Double, longitude: Double) {
        _uiState.value = Results.Loading
        viewModelScope.launch {
            try {
                // Only these exact lowercase values filter by species; any other string, such as
                // "Dog", falls back to distance alone.
                if (species=="dog" || species=="cat" || species=="other") {
                    pets = getPetsByDistanceSpeciesPageUseCase(species, latitude, longitude)
                    _uiState.value = Results.Success(Unit)
                } else {
                    pets = getPetsByDistancePageUseCase(latitude, longitude)
                    _uiState.value = Results.Success(Unit)
                }
            } catch (e: Exception) {
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }

        }
    }

}
