/*
 * Keeps the pet search filters and publishes search results as state flows for the search screen.
 * Each filter is a set held in its own flow; a toggle flips one value in or out of its set and
 * then starts a 500 ms debounce, after which performSearch reads every set plus the current city
 * coordinates and calls the pets use case. Results land in resultPets as Success or Error. City
 * lookup runs separately through fetchCoordinatesForCity, which only stores coordinates for later
 * searches and does not start one itself. Three Job fields let each newer request cancel the older
 * one of its kind.
 */
package com.jaldeto.android.ui.screens.search

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeto.android.Results
import com.jaldeto.android.domain.model.Coordinates
import com.jaldeto.android.domain.model.PetsSearch
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.ui.screens.commons.enums.AdoptionStatus
import com.jaldeto.android.ui.screens.commons.enums.AdoptionType
import com.jaldeto.android.ui.screens.commons.enums.Age
import com.jaldeto.android.ui.screens.commons.enums.Gender
import com.jaldeto.android.ui.screens.commons.enums.PetType
import com.jaldeto.android.ui.screens.commons.enums.Size
import com.jaldeto.android.usecase.GetCoordinatesUseCase
import com.jaldeto.android.usecase.pets.GetPetsByFiltersUseCase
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
class SearchViewModel @Inject constructor(
    private val getPetsByFiltersUseCase: GetPetsByFiltersUseCase,
    private val getCoordinatesUseCase: GetCoordinatesUseCase
) : ViewModel() {

    /**
     * Starts as Empty, but the init block below replaces it with Success(true) at once, and
     * nothing else in this class writes it again.
     */
    private val _uiState = MutableStateFlow<Results<Boolean>>(Results.Empty)
    val uiState: StateFlow<Results<Boolean>> = _uiState.asStateFlow()

    /**
     * Stays Empty until the first search ends, and no loading value is set before a request, so
     * the previous results stay visible while a new search runs.
     */
    private val _resultPets = MutableStateFlow<Results<PetsSearch>>(Results.Empty)
    val resultPets: StateFlow<Results<PetsSearch>> = _resultPets.asStateFlow()

    /**
     * Null makes performSearch use its fixed fallback pair; it is also reset to null at the start
     * of every city lookup.
     */
    private val _cityCoordinates = MutableStateFlow<Coordinates?>(null)
    val cityCoordinates: StateFlow<Coordinates?> = _cityCoordinates.asStateFlow()

    /**
     * True only while a lookup job is between its start and the end of its fold.
     */
    private val _isLocatingCity = MutableStateFlow(false)
    val isLocatingCity: StateFlow<Boolean> = _isLocatingCity.asStateFlow()

    private val _locationError = MutableStateFlow<String?>(null)
    val locationError: StateFlow<String?> = _locationError.asStateFlow()

    /**
     * searchJob covers only the debounce delay, performJob the request itself and cityJob the
     * geocoding; all live in viewModelScope, so they end when the ViewModel is cleared.
     */
    private var searchJob: Job? = null
    private var performJob: Job? = null
    private var cityJob: Job? = null

    init {
        _uiState.value = Results.Success(true) // Indica que el estado inicial es "cargado"
    }

    /**
     * An empty set means no filter on that field, because performSearch turns it into null rather
     * than an empty list.
     */
    private val _selectedPetTypes = MutableStateFlow<Set<PetType>>(emptySet())
    val selectedPetTypes: StateFlow<Set<PetType>> = _selectedPetTypes.asStateFlow()

    private val _selectedGender = MutableStateFlow<Set<Gender>>(emptySet())
    val selectedGender: StateFlow<Set<Gender>> = _selectedGender.asStateFlow()

    private val _selectedSize = MutableStateFlow<Set<Size>>(emptySet())
    val selectedSize: StateFlow<Set<Size>> = _selectedSize.asStateFlow()

    private val _selectedAge = MutableStateFlow<Set<Age>>(emptySet())
    val selectedAge: StateFlow<Set<Age>> = _selectedAge.asStateFlow()

    private val _selectedAdoptionType = MutableStateFlow<Set<AdoptionType>>(emptySet())
    val selectedAdoptionType: StateFlow<Set<AdoptionType>> = _selectedAdoptionType.asStateFlow()

    private val _selectedAdoptionStatus = MutableStateFlow<Set<AdoptionStatus>>(emptySet())
    val selectedAdoptionStatus: StateFlow<Set<AdoptionStatus>> = _selectedAdoptionStatus.asStateFlow()

    private val debouncePeriod = 500L

    fun togglePetTypeSelection(petType: PetType) {
        // update applies the lambda atomically on the current set. For example, if the set holds
        // only A, toggling A gives the empty set, and toggling B gives the set {A, B}.
        _selectedPetTypes.update { currentTypes ->
            if (currentTypes.contains(petType)) {
                currentTypes - petType // Eliminar si ya está
            } else {
                currentTypes + petType // Añadir si no está
            }
        }
        Log.d("petType",_selectedPetTypes.value.toList().toString())
        // Every toggle restarts the debounce timer, so a burst of taps ends in a single search.
        triggerSearchWithDebounce()
    }

    fun toggleGenderSelection(gender: Gender) {
        _selectedGender.update { currentGender ->
            if (currentGender.contains(gender)) {
                currentGender - gender // Eliminar si ya está
            } else {
                currentGender + gender // Añadir si no está
            }
        }
        triggerSearchWithDebounce()
    }

    fun toggleSizeSelection(size: Size) {
        _selectedSize.update { currentSize ->
            if (currentSize.contains(size)) {
                currentSize - size // Eliminar si ya está
            } else {
                currentSize + size // Añadir si no está
            }
        }
        triggerSearchWithDebounce()
    }

    fun toggleAgeSelection(age: Age) {
        _selectedAge.update { currentAge ->
            if (currentAge.contains(age)) {
                currentAge - age // Eliminar si ya está
            } else {
                currentAge + age // Añadir si no está
            }
        }
        triggerSearchWithDebounce()
    }

    fun toggleAdoptionTypeSelection(adoptionType: AdoptionType) {
        _selectedAdoptionType.update { currentType ->
            if (currentType.contains(adoptionType)) {
                currentType - adoptionType // Eliminar si ya está
            } else {
                currentType + adoptionType // Añadir si no está
            }
        }
        triggerSearchWithDebounce()
    }

    fun toggleAdoptionStatusSelection(adoptionStatus: AdoptionStatus) {
        _selectedAdoptionStatus.update { currentStatus ->
            if (currentStatus.contains(adoptionStatus)) {
                currentStatus - adoptionStatus // Eliminar si ya está
            } else {
                currentStatus + adoptionStatus // Añadir si no está
            }
        }
        triggerSearchWithDebounce()
    }

    fun searchNow(){
        // This stops a debounce that is still waiting; performSearch cancels a search already
        // in flight.
        searchJob?.cancel() // Cancelar el trabajo pendiente
        performSearch() // Ejecutar la búsqueda inmediatamente
    }

    /**
     * With toggles at 0 ms and 300 ms, the first job is cancelled during its delay and only the
     * second searches, at about 800 ms. Once the delay is over, cancelling searchJob no longer
     * stops the request, because performSearch launches it as the separate performJob.
     */
    private fun triggerSearchWithDebounce() {
        searchJob?.cancel() // Cancelar el trabajo anterior si aún no ha comenzado a ejecutar la búsqueda

        searchJob = viewModelScope.launch {
            delay(debouncePeriod) // Esperar a que termine el periodo de debounce
            performSearch()
        }
    }

     /**
      * Each call cancels the search still in flight, so resultPets always holds the results of the
      * latest filters.
      */
     fun performSearch() {
        // Ejecutar la búsqueda
        performJob?.cancel()
        performJob = viewModelScope.launch {
            // The fallback pair is used whenever no city has been resolved, including while a
            // lookup is still running.
            val lat = _cityCoordinates.value?.latitude ?: 40.416
            val lng = _cityCoordinates.value?.longitude ?: -3.7038

            // Convertir Set<PetType> a List<String>
            val typesList = _selectedPetTypes.value
                .map { it.valueSearch }
                .ifEmpty { null }

            val genderList = _selectedGender.value
                .map { it.valueSearch }
                .ifEmpty { null }

            val sizeList = _selectedSize.value
                .map { it.valueSearch }
                .ifEmpty { null }

            val ageList = _selectedAge.value
                .map { it.valueSearch }
                .ifEmpty { null }

            val adoptionType = _selectedAdoptionType.value
                .map { it.valueSearch }
                .ifEmpty { null }

            val adoptionStatusList = _selectedAdoptionStatus.value
                .map { it.valueSearch }
                .ifEmpty { null }

            // Only four of the six filter lists are logged here.
            Log.d("SearchViewModel", "Searching with types: $typesList, genders: $genderList, sizes: $sizeList, ages: $ageList")

            // If a newer performSearch cancels this job while the use case is suspended, the
            // rethrown CancellationException ends the job without writing an Error. Any other
            // exception is mapped by mapExceptionToUiError and replaces the results with
            // Results.Error.
            try {
                val petsList = getPetsByFiltersUseCase(
                    latitud = lat,
                    longitud = lng,
                    types = typesList,
                    gender = genderList,
                    size = sizeList,
                    age = ageList,
                    adoptionType = adoptionType,
                    adoptionStatus = adoptionStatusList,
                    urgent = false,
                    oldest = false,
                    specialCare = false,
                    pair = false,
                    forgotten = false
                )
                _resultPets.value = Results.Success(petsList)
            }catch (e: CancellationException){
                throw e
            }catch (e: Exception){
                Log.e("SearchViewModel", "Error performing search", e)
                _resultPets.value = Results.Error(mapExceptionToUiError(e))
            }
            finally {
                // Runs after a success, an error or a cancellation alike.
                Log.e("SearchDone", "Finally")

            }
        }
    }

    /**
     * Obtiene las coordenadas para un nombre de ciudad proporcionado.
     * Actualiza `_cityCoordinates` si tiene éxito, o `_locationError` si falla.
     */
    fun fetchCoordinatesForCity(cityName: String) {
        // A blank or whitespace-only name only sets the error. It leaves the current coordinates
        // and any running lookup untouched.
        if (cityName.isBlank()) {
            _locationError.value = "City name cannot be empty."
            return
        }
        // A newer city replaces a lookup still in flight.
        cityJob?.cancel()
        cityJob = viewModelScope.launch {
            _isLocatingCity.value = true
            _locationError.value = null // Limpiar error anterior
            // Clearing the coordinates first means that a search fired during the lookup uses the
            // fallback pair, not the previous city.
            _cityCoordinates.value = null // Limpiar coordenadas anteriores

            // A successful result can still hold null coordinates. In that case the coordinates
            // stay null and a not-found message is set. A failure keeps its exception message in
            // the error text.
            getCoordinatesUseCase(cityName).fold(
                onSuccess = { fetchedCoords ->
                    _cityCoordinates.value = fetchedCoords
                    if (fetchedCoords == null) {
                        _locationError.value = "Could not find coordinates for '$cityName'."
                    }
                },
                onFailure = { error ->
                    _locationError.value = "Error locating city: ${error.message}"
                    Log.e("SearchViewModel", "Geocoding error", error)
                }
            )
            // Reached after either fold branch. If a newer call cancels this job mid-lookup, this
            // line is skipped, but the replacing job has already set the flag to true again.
            _isLocatingCity.value = false
        }
    }

}
