/*
 * Drives a pet-editing form and its submit. Each on...Change call copies one value into an
 * EditPetFormUiState held in a StateFlow. onEditClick checks a snapshot of that state, turns
 * selected indices and empty strings into the values the use case expects, and passes them to
 * editPet. editPet runs in viewModelScope: it publishes Loading, uploads the chosen photos to
 * Cloudinary in parallel, then either publishes an Error for a missing upload or calls
 * EditPetUseCase and publishes Success or Error. A location lookup starts at construction, setID
 * and setContext must be called before submitting, and resetState puts the submit result back to
 * Empty.
 */
package com.jaldeto.android.ui.screens.pet_detail.edit_pet

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cloudinary.Cloudinary
import com.cloudinary.utils.ObjectUtils
import com.jaldeto.android.Results
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.usecase.GetLocationUseCase
import com.jaldeto.android.usecase.pets.EditPetUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.FileNotFoundException
import java.io.InputStream

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps two separate flows: the editable form and the outcome of the last submit, so typing never
 * changes the submit result and the other way round.
 */
@HiltViewModel
class EditPetViewModel @Inject constructor(
    private val cloudinary: Cloudinary,
    val editPetUseCase: EditPetUseCase,
    private val getLocationUseCase: GetLocationUseCase
): ViewModel() {

    /**
     * Goes from Empty to Loading in editPet, then to Success or Error, and back to Empty only
     * through resetState.
     */
    private val _uiState = MutableStateFlow<Results<Unit>>(Results.Empty)
    /**
     * Every change goes through update, which applies the copy atomically, so two quick changes to
     * different fields cannot overwrite each other.
     */
    private val _editFormPetUiState = MutableStateFlow(EditPetFormUiState())
    val editFormPetUiState: StateFlow<EditPetFormUiState> = _editFormPetUiState.asStateFlow()
    val uiState: StateFlow<Results<Unit>> = _uiState

    init {
        // Runs once per ViewModel instance, not once per submit.
        getCurrentLocation()
    }

    /**
     * Replaced by the result of getLocationUseCase, which may be null. It stays null until that
     * call returns, and if it throws, so the fallback coordinates apply.
     */
    var location: Location? = null

    private fun getCurrentLocation() {
        viewModelScope.launch {
            try {
                // Suspend the coroutine until the location is obtained
                location = getLocationUseCase()
            } catch (ex: Exception) {
                // Not an edit failure: the edit falls back to the default coordinates.
                Log.e("Location", "Location lookup failed: ${ex.message}")
            }
        }
    }

    /**
     * Along with the pet id, this also clears any name error.
     */
    fun setID(id: Int) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                petId = id,
                isNameError = false,
                nameErrorMessage = ""
            )
        }
    }

    // --- Lógica para Nombre ---
    fun onNameChange(name: String) {
        // Each change clears the name error, and the error only comes back when onEditClick runs
        // validateName again.
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                name = name,
                isNameError = false,
                nameErrorMessage = ""
            )
        }
    }

    /**
     * Sets both the flag and the message in every branch and returns the result so onEditClick can
     * combine it. The blank check comes first, so "  " gets the empty message. "A" is not blank
     * but has length 1, so it gets the length message. Length counts spaces, so " a" passes.
     */
    private fun validateName(name: String): Boolean {
        return when {
            name.isBlank() -> {
                _editFormPetUiState.update { currentState ->
                    currentState.copy(
                        isNameError = true,
                        nameErrorMessage = "El nombre no puede estar vacío."
                    )
                }
                false
            }

            name.length < 2 -> {
                _editFormPetUiState.update { currentState ->
                    currentState.copy(
                        isNameError = true,
                        nameErrorMessage = "El codigo debe tener al menos 2 caracteres."
                    )
                }
                false
            }

            else -> {
                _editFormPetUiState.update { currentState ->
                    currentState.copy(
                        isNameError = false,
                        nameErrorMessage = ""
                    )
                }
                true
            }
        }
    }

    // --- Lógica para Raza ---
    fun onBreedChange(breed: String) {
        // Clears the breed error the same way that onNameChange clears the name error.
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                breed = breed,
                breedErrorMessage = "",
                isBreedError = false
            )
        }
    }

    /**
     * Same pattern as validateName with a minimum of 3. "Al" fails on length, "Pug" passes, and a
     * blank value gets the empty message first.
     */
    private fun validateBreed(breed: String): Boolean {
        return when {
            breed.isBlank() -> {
                _editFormPetUiState.update { currentState ->
                    currentState.copy(
                        breedErrorMessage = "La raza no puede estar vacía.",
                        isBreedError = true
                    )
                }
                false
            }

            breed.length < 3 -> {
                _editFormPetUiState.update { currentState ->
                    currentState.copy(
                        breedErrorMessage = "La raza debe tener al menos 3 caracteres.",
                        isBreedError = true
                    )
                }
                false
            }

            else -> {
                _editFormPetUiState.update { currentState ->
                    currentState.copy(
                        breedErrorMessage = "",
                        isBreedError = false
                    )
                }
                true
            }
        }
    }

    /**
     * These selector setters store an index into the matching singleChoiceOptions list, and -1
     * means nothing is selected. onEditClick requires age, species and sex to be selected but
     * treats size and adoption state as optional.
     */
    fun onAgeChange(ageIndex: Int) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                singleSelectedIndexAge = ageIndex
            )
        }
    }

    fun onSpeciesChange(speciesIndex: Int) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                singleSelectedIndexSpecies = speciesIndex
            )
        }
    }

    fun onSexChange(sexIndex: Int) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                singleSelectedIndexSex = sexIndex
            )
        }
    }

    fun onSizeChange(sizeIndex: Int) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                singleSelectedIndexSize = sizeIndex
            )
        }
    }

    fun onStateAdoptionChange(stateIndex: Int) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                singleSelectedIndexState = stateIndex
            )
        }
    }

    /**
     * The free-text setters store the raw text. onEditClick sends an exactly empty string as null,
     * but whitespace-only text is sent as it is.
     */
    fun onAboutChange(about: String) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                about = about,
            )
        }
    }

    fun onPersonalityChange(personality: String) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                personality = personality,
            )
        }
    }

    fun onIdealChange(ideal: String) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                ideal = ideal,
            )
        }
    }

    fun onMedicalChange(medical: String) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                medical = medical,
            )
        }
    }

    fun onInfoChange(info: String) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                info = info,
            )
        }
    }

    /**
     * The boolean flags are passed unchanged to the use case on submit.
     */
    fun onUrgentChange(urgent: Boolean) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                urgent = urgent
            )
        }
    }

    fun onOldestChange(oldest: Boolean) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                oldest = oldest
            )
        }
    }

    fun onSpecialCareChange(specialCare: Boolean) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                specialCare = specialCare
            )
        }
    }

    fun onPairChange(pair: Boolean) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                pair = pair
            )
        }
    }

    fun onForgottenChange(forgotten: Boolean) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                forgotten = forgotten
            )
        }
    }

    /**
     * The Context stored here gives editPet the contentResolver that opens each photo Uri.
     */
    fun setContext(context: Context) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                context = context,
            )
        }
    }

    /**
     * Appends, so repeated picks add up in pick order, and that is the order in which they are
     * uploaded. The same Uri picked twice is uploaded twice. orEmpty makes the first pick work
     * when the list is null.
     */
    fun updateImage(image: Uri) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                petsImagesUri = currentState.petsImagesUri.orEmpty() + image
            )
        }
    }

    /**
     * Appends to a list of bitmaps kept beside the Uri list. A null list is first treated as
     * empty.
     */
    fun updateImageBitmap(newBitmap: Bitmap) {
        _editFormPetUiState.update { currentState ->
            currentState.copy(
                bitmap = currentState.bitmap.orEmpty() + newBitmap
            )
        }
    }

    /**
     * Sets the form-wide flag for missing required fields.
     */
    fun updateError(fields: Boolean) {
        _editFormPetUiState.update { it.copy(emptyFields = fields) }
    }
    /**
     * Reads one snapshot of the state, so changes made after this point do not affect this submit.
     */
    fun onEditClick() {

        val currentState = _editFormPetUiState.value

        val nombre = currentState.name
        val id = currentState.petId
        val raza = currentState.breed

        // validateName runs before the combined check, so its message is updated even when a
        // selector is also missing.
        val isNameValid = validateName(nombre)
        val isAgeSelected = currentState.singleSelectedIndexAge != -1
        val isSpeciesSelected = currentState.singleSelectedIndexSpecies != -1
        val isSexSelected = currentState.singleSelectedIndexSex != -1


        // Breed is not checked here, so an empty breed goes through as null.
        if (isNameValid && isSpeciesSelected && isSexSelected && isAgeSelected) {

            // The index must lie within the options list. Values other than -1 come from the
            // selectors, and an index past the end would throw here.
            val edad: String = currentState.singleChoiceOptionsAge[currentState.singleSelectedIndexAge]
                .valueSearch

            val especie: String = currentState.singleChoiceOptionsSpecies[currentState.singleSelectedIndexSpecies]
                .valueSearch
            val sexo: String = currentState.singleChoiceOptionsSex[currentState.singleSelectedIndexSex]
                .valueSearch

            val fotos: List<Uri> = currentState.petsImagesUri.orEmpty()
            // The comparison is with "" only, so a breed made of spaces is sent as it is.
            val razaOpt: String? = if (raza == "") null else raza
            // With singleSelectedIndexSize at -1 the size is null. With it at 2 the size is the
            // valueSearch of option 2. Adoption state below follows the same rule.
            val tamaño: String? = if (currentState.singleSelectedIndexSize == -1) null else currentState.singleChoiceOptionsSize[currentState.singleSelectedIndexSize].valueSearch
            val estado: String? = if (currentState.singleSelectedIndexState == -1) null else currentState.singleChoiceOptionsState[currentState.singleSelectedIndexState].valueSearch

            val personalidadOpt: String? = if (currentState.personality == "") null else currentState.personality
            val idealOpt : String? = if (currentState.ideal == "") null else currentState.ideal
            val medicalOpt: String? = if (currentState.medical == "") null else currentState.medical
            val infoOpt: String? = if (currentState.info == "") null else currentState.info

            val urgente: Boolean? = currentState.urgent
            val viejos: Boolean? = currentState.oldest
            val especifico: Boolean? = currentState.specialCare
            val parejas: Boolean? = currentState.pair
            val olvidados: Boolean? = currentState.forgotten


            // adoptionType is always sent as null from this form. The fixed fallback pair applies
            // until getLocationUseCase returns a location. context!! throws if setContext was
            // never called.
            updateError(false)
            // After the named petid, the arguments are positional, so their order must match
            // editPet's parameters. For example, the fifteenth one, null, fills adoptionType.
            editPet(
                    petid = id,
                    nombre,
                    especie,
                    sexo,
                    fotos,
                    edad,
                    razaOpt,
                    tamaño,
                    estado,
                    if (currentState.about == "") null else currentState.about,
                    personalidadOpt,
                    idealOpt,
                    medicalOpt,
                    infoOpt,
                    null,
                    urgente,
                    viejos,
                    especifico,
                    parejas,
                    olvidados,
                location?.latitude ?: 40.4168,
                location?.longitude ?: -3.7038,
                currentState.context!!
            )
        } else {
            // A later valid submit clears the flag again.
            updateError(true)
        }
    }

    /**
     * Takes already-converted values: required fields as non-null strings and optional ones as
     * nullable. The Context is needed only for the photo uploads.
     */
    fun editPet(
        petid: Int,
        name: String,
        specie: String,
        gender: String,
        images: List<Uri>,
        age: String,
        breed: String?,
        size: String?,
        adoptionStatus: String?,
        description: String?,
        personality: String?,
        idealHome: String?,
        medicalCondition: String?,
        adoptionInfo: String?,
        adoptionType: List<String>?,
        urgent: Boolean?,
        oldest: Boolean?,
        specialCare: Boolean?,
        pair: Boolean?,
        forgotten: Boolean?,
        lat: Double,
        lon: Double,
        context: Context
    ) {
        // The work runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            // Loading is set before the uploads, so its dialog blocks a second submit meanwhile.
            _uiState.update { Results.Loading }

            // Upload failures are logged and never thrown; a photo that did not upload stops the
            // edit, so no photo is lost silently.
            val uploaded = uploadImages(images, context)
            // With 3 photos and one failed upload, uploaded has size 2, which is less than 3, so
            // an Error is published and the use case is not called. With no photos the sizes are 0
            // and 0, so the edit goes ahead.
            if (uploaded.size < images.size) {
                _uiState.update { Results.Error(mapExceptionToUiError(Exception("No se pudo subir la imagen"))) }
                return@launch
            }

            try {
                // Positional arguments in the use case's own order, which differs from editPet's:
                // age comes before breed and specie.
                editPetUseCase(
                    petid,
                    name,
                    age,
                    breed,
                    specie,
                    size,
                    gender,
                    adoptionStatus,
                    description,
                    personality,
                    idealHome,
                    medicalCondition,
                    adoptionInfo,
                    // No new photo sends none, so the pet keeps the photos it has.
                    uploaded.ifEmpty { null },
                    adoptionType,
                    urgent,
                    oldest,
                    specialCare,
                    pair,
                    forgotten,
                    lat,
                    lon
                )
                _uiState.update { Results.Success(Unit) }
            } catch (ex: Exception) {
                _uiState.update { Results.Error(mapExceptionToUiError(ex)) }
            }
        }
    }

    /**
     * Uploads one Uri on the IO dispatcher and returns its secure URL, or "" for any failure. A
     * missing or non-string secure_url makes the cast throw, which is caught, so the result is ""
     * again. The use block closes the stream even when the upload throws.
     */
    suspend fun uploadImage(filePath: Uri?, context: Context): String {
        var imageUrl = ""

        withContext(Dispatchers.IO) {
            try {
                val inputStream = context.contentResolver.openInputStream(filePath!!)

                if (inputStream != null) {
                    val result = inputStream.use { cloudinary.uploader().upload(it, ObjectUtils.emptyMap()) }
                    imageUrl = result["secure_url"] as String
                    Log.d("Upload", "Image URL: $imageUrl")
                } else {
                    Log.e("Upload", "InputStream is null")
                }
            } catch (e: Exception) {
                Log.e("Upload", "Upload failed: ${e.message}")
            }
        }

        return imageUrl
    }

    /**
     * Starts one async task per Uri on the IO dispatcher, so all uploads run at the same time.
     * coroutineScope returns only after every task ends. Each task catches its own errors and
     * returns null, so awaitAll does not fail on a bad upload.
     */
    suspend fun uploadImages(filePaths: List<Uri>, context: Context): List<String> = coroutineScope {
        // 👇 Inicializamos la lista de resultados dentro del scope de la corrutina
        val imageUrls = mutableListOf<String>()

        // 1. Tipamos explícitamente el tipo genérico de las tareas.
        val deferredTasks: List<Deferred<String?>> = filePaths.map { filePath: Uri ->
            async(Dispatchers.IO) {

                var inputStream: InputStream? = null
                var imageUrl: String? = null

                try {
                    // A null stream leaves imageUrl null, so this Uri counts as failed.
                    inputStream = context.contentResolver.openInputStream(filePath)
                    if (inputStream != null) {
                        val uploadOptions = ObjectUtils.emptyMap()
                        val result = cloudinary.uploader().upload(inputStream, uploadOptions)

                        // as? turns a missing or non-string secure_url into null instead of
                        // throwing.
                        imageUrl = result["secure_url"] as? String

                        if (imageUrl != null) {
                            Log.d("CloudinaryUpload", "Image uploaded successfully: $imageUrl for URI: $filePath")
                        } else {
                            Log.e("CloudinaryUpload", "Upload successful but secure_url is null for URI: $filePath. Result: $result")
                        }

                    } else {
                        Log.e("CloudinaryUpload", "InputStream is null for URI: $filePath")
                    }
                    imageUrl // Devolvemos la URL o null en caso de error

                } catch (e: FileNotFoundException) {
                    Log.e("CloudinaryUpload", "File not found for URI: $filePath", e)
                    imageUrl
                } catch (e: Exception) {
                    Log.e("CloudinaryUpload", "Upload failed for URI: $filePath", e)
                    imageUrl
                } finally {
                    // The stream is closed on every path, including an upload that throws.
                    inputStream?.close()
                }
            }
        }

        // 2. Usamos awaitAll() y filterNotNull() para simplemente llenar la lista.
        deferredTasks.awaitAll().filterNotNull().toCollection(imageUrls)

        // 3. Devolvemos la lista poblada
        return@coroutineScope imageUrls
    }

    /**
     * Published through update like the other states, so the flow emits Empty only if the current
     * value differs.
     */
    fun resetState(){
        _uiState.update { Results.Empty }
    }
}
