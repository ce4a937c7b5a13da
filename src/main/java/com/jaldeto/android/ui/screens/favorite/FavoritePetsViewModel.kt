/*
 * Drives the favorite pets screen through the Results flow in uiState. onUiReady fetches the
 * device location, stores it in the latitude and longitude flows, and loads an unfiltered first
 * page. Name edits update the filter state and start a one-second debounce that ends in
 * searchFavorite. That search reads the stored coordinates and current filters when it runs.
 * Species changes only update the filters, so they apply on the next search.
 */
package com.jaldeto.android.ui.screens.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jaldeto.android.Results
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.domain.model.FavoritePets
import com.jaldeto.android.usecase.GetLocationUseCase
import com.jaldeto.android.usecase.pets.GetFavoritesPetsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FavoritePetsViewModel @Inject constructor(private val getLocationUseCase: GetLocationUseCase, private val getFavoritesPetsUseCase: GetFavoritesPetsUseCase) : ViewModel() {

    private val _uiState = MutableStateFlow<Results<FavoritePets>>(Results.Empty)
    val uiState: StateFlow<Results<FavoritePets>> get() = _uiState

    /**
     * Filters start as empty strings, not null, so a search before any edit sends "" for both.
     */
    private val _favoritePetsUiState = MutableStateFlow(FavoritePetsUiState("", ""))
    val favoritePetsUiState: StateFlow<FavoritePetsUiState> = _favoritePetsUiState.asStateFlow()

    private var searchDebounceJob: Job? = null
    private var searchJob: Job? = null
    private val debouncePeriodMillis = 1000L

    /**
     * Searches use these starting coordinates until onUiReady gets a location; if no location is
     * returned, they are kept.
     */
    private val _latitude = MutableStateFlow(40.4168)
    val latitude: StateFlow<Double> = _latitude.asStateFlow()

    private val _longitude = MutableStateFlow(-3.7038)
    val longitude: StateFlow<Double> = _longitude.asStateFlow()

    fun onUiReady() {
        _uiState.value = Results.Loading
        viewModelScope.launch {
            try {
                val location = getLocationUseCase()
                if (location != null) {
                    _latitude.value = location.latitude
                    _longitude.value = location.longitude
                   // loadData sets Loading again and starts its own coroutine, which searchJob
                   // does not track, so this coroutine finishes without waiting for the load.
                   loadData(location.latitude, location.longitude)
                } else {
                    _uiState.value = Results.Error(mapExceptionToUiError(Exception("No se pudo obtener la ubicación")))
                }

            } catch (e: Exception) {
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }
    /**
     * Passes null for species and name, so this load ignores the filters the user has typed or
     * picked.
     */
    private fun loadData(latitude: Double, longitude: Double, currentPage: Int = 1){
        _uiState.value = Results.Loading
        viewModelScope.launch {
            try {
                val result = getFavoritesPetsUseCase(latitude, longitude, currentPage,  null, null)
                _uiState.value = Results.Success(result)

            } catch (e: Exception) {
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }

    /**
     * Starts no search; the new species only applies when searchFavorite next runs.
     */
    fun onSpecieChange(specie: String?) {
        _favoritePetsUiState.value = _favoritePetsUiState.value.copy(specie = specie)
    }

    fun onNameChange(name: String) {
        _favoritePetsUiState.update { current ->
            current.copy(name = name)
        }
        triggerDebouncedSearch()
    }

    private fun triggerDebouncedSearch() {
        // Cancelling the pending delay means only the last edit within a second triggers a search.
        // For example, typing "lu" at 0 s and "luna" at 0.5 s gives one search at 1.5 s for
        // "luna".
        searchDebounceJob?.cancel()
        searchDebounceJob = viewModelScope.launch {
            delay(debouncePeriodMillis)
            searchFavorite()
        }
    }

    /**
     * Always requests page 1 with the current filters and does not emit Loading first. A search
     * still in flight is cancelled, so older results never replace newer ones.
     */
    fun searchFavorite(){
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
           try {
               // Coordinates and filters are read here, when the search runs, not when it was
               // triggered.
               val result = getFavoritesPetsUseCase(_latitude.value, longitude.value, 1,  _favoritePetsUiState.value.specie, _favoritePetsUiState.value.name)
               _uiState.value = Results.Success(result)
           }catch (e: CancellationException){
               throw e
           }catch (e: Exception){
               _uiState.value = Results.Error(mapExceptionToUiError(e))
           }
        }
    }

}
