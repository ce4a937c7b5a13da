/*
 * Holds the state of a pet registration form and turns a submit into a new pet record with
 * uploaded photos. Each change handler copies one new value into an immutable
 * RegisterPetFormUiState inside a StateFlow. onRegisterClick validates the name and the three
 * required selections, maps the chosen indices to their search values and passes everything to
 * registerPet. registerPet moves a separate Results state to Loading, uploads every picked image
 * to Cloudinary in parallel, and only then calls CreatePetUseCase, ending in Success or Error. The
 * device location is requested once at construction and read at submit time, and setContext must
 * be called before a valid submit.
 */
package com.jaldeto.android.ui.screens.register_pet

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
import com.jaldeto.android.usecase.pets.CreatePetUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.FileNotFoundException
import java.io.InputStream

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class RegisterPetViewModel @Inject constructor(
    private val cloudinary: Cloudinary,
    val createPetUseCase: CreatePetUseCase,
    private val getLocationUseCase: GetLocationUseCase
): ViewModel() {
    /**
     * Submission outcome, kept apart from the form fields: Empty before a submit, Loading while
     * images upload and the pet is created, then Success or Error; resetState moves it back to
     * Empty.
     */
    private val _uiState = MutableStateFlow<Results<Unit>>(Results.Empty)
    val uiState: StateFlow<Results<Unit>> get() = _uiState

    private val _registerFormPetUiState = MutableStateFlow(RegisterPetFormUiState())
    val registerFormPetUiState: StateFlow<RegisterPetFormUiState> = _registerFormPetUiState.asStateFlow()

    /**
     * Written only by the coroutine started in init and read in onRegisterClick; it is still null
     * if the lookup has not finished or has failed.
     */
    var location: Location? = null

    init {
        // Obtenemos la ubicación del usuario
        getCurrentLocation()
        // Until the location coroutine assigns a result, location stays null, so the fallbacks in
        // onRegisterClick apply.
    }

    private fun getCurrentLocation() {
        // Launched in viewModelScope, so the lookup is cancelled with the ViewModel and never
        // blocks construction.
        viewModelScope.launch {
            try {
                location = getLocationUseCase()
            } catch (ex: Exception) {
                // Not a registration failure: the pet falls back to the default coordinates.
                Log.e("Location", "Location lookup failed: ${ex.message}")
            }
        }
    }

    //-----------------------------------------------VALIDATION OF FORM FIELDS-----------------------------------------------//

    /**
     * Triggered on each name input, when the name value changes
     */
    fun onNameChange(name: String) {
        // Typing clears any error left by an earlier submit, so the message only comes back when
        // validateName runs again.
        _registerFormPetUiState.update {
            it.copy(
                name = name,
                isNameError = false,
                nameErrorMessage = ""
            )
        }
    }

    /**
     * The branches are tried in order, so "  " gets the empty-name message and not the length one,
     * "A" gets the length message, and "Bo" passes. Every branch also writes the error flag and
     * message into the form state, so a call both returns the result and updates the UI.
     */
    private fun validateName(name: String): Boolean {
        return when {
            name.isBlank() -> {
                _registerFormPetUiState.update {
                    it.copy(
                        isNameError = true,
                        nameErrorMessage = "El nombre no puede estar vacío."
                    )
                }
                false
            }
            name.length < 2 -> {
                _registerFormPetUiState.update {
                    it.copy(
                        isNameError = true,
                        nameErrorMessage = "El codigo debe tener al menos 2 caracteres."
                    )
                }
                false
            }
            else -> {
                _registerFormPetUiState.update {
                    it.copy(
                        isNameError = false,
                        nameErrorMessage = ""
                    )
                }
                true
            }
        }
    }

    fun onBreedChange(breed: String) {
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                breed = breed,
                breedErrorMessage = "",
                isBreedError = false
            )
        }
    }

    /**
     * Same pattern as validateName with a minimum of 3, so "La" fails and "Lab" passes;
     * onRegisterClick does not call it, so a breed is not required at submit.
     */
    private fun validateBreed(breed: String): Boolean {
        return when {
            breed.isBlank() -> {
                _registerFormPetUiState.update {
                    it.copy(
                        isBreedError = true,
                        breedErrorMessage = "La raza no puede estar vacía."
                    )
                }
                false
            }
            breed.length < 3 -> {
                _registerFormPetUiState.update {
                    it.copy(
                        isBreedError = true,
                        breedErrorMessage = "La raza debe tener al menos 3 caracteres."
                    )
                }
                false
            }
            else -> {
                _registerFormPetUiState.update {
                    it.copy(
                        isBreedError = false,
                        breedErrorMessage = ""
                    )
                }
                true
            }
        }
    }

    /**
     * Stores an index into singleChoiceOptionsAge; onRegisterClick treats -1 as no selection, and
     * the same rule applies to the species, sex, size and state indices below.
     */
    fun onAgeChange(ageIndex:Int){
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                singleSelectedIndexAge = ageIndex
            )
        }
    }

    fun onSpeciesChange(speciesIndex: Int) {
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                singleSelectedIndexSpecies = speciesIndex
            )
        }
    }

    fun onSexChange(sexIndex: Int) {
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                singleSelectedIndexSex = sexIndex
            )
        }
    }

    fun onSizeChange(sizeIndex: Int) {
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                singleSelectedIndexSize = sizeIndex
            )
        }
    }

    fun onStateAdoptionChange(stateIndex: Int) {
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                singleSelectedIndexState = stateIndex
            )
        }
    }

    /**
     * Free-text fields are stored as typed; onRegisterClick turns an empty string into null before
     * sending.
     */
    fun onAboutChange(about: String){
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                about = about
            )
        }
    }

    fun onPersonalityChange(personality: String){
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                personality = personality
            )
        }
    }

    fun onIdealChange(ideal: String){
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                ideal = ideal
            )
        }
    }

    fun onMedicalChange(medical: String){
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                medical = medical
            )
        }
    }

    fun onInfoChange(info: String){
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                info = info
            )
        }
    }

    /**
     * Boolean flags are passed to registerPet unchanged.
     */
    fun onUrgentChange(urgent: Boolean){
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                urgent = urgent
            )
        }
    }

    fun onOldestChange(oldest: Boolean){
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                oldest = oldest
            )
        }
    }

    fun onSpecialCareChange(specialCare: Boolean){
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                specialCare = specialCare
            )
        }
    }

    fun onPairChange(pair: Boolean){
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                pair = pair
            )
        }
    }

    fun onForgottenChange(forgotten: Boolean){
        _registerFormPetUiState.update { currentState ->
            currentState.copy(
                forgotten = forgotten
            )
        }
    }

    /**
     * onRegisterClick dereferences this context with !!, so it must be set before any submit that
     * passes validation.
     */
    fun setContext(context: Context) {
        _registerFormPetUiState.update {
            it.copy(
                context = context
            )
        }
    }

    /**
     * Appends to the list, so repeated picks build it up and the same Uri can appear twice;
     * orEmpty treats a null list as empty.
     */
    fun updateImage(image: Uri){
        _registerFormPetUiState.update {
            it.copy(
                petsImagesUri = it.petsImagesUri.orEmpty() + image
            )
        }
    }

    /**
     * Bitmaps are collected alongside the Uris, but submit reads only petsImagesUri.
     */
    fun updateImageBitmap(newBitmap: Bitmap){
        _registerFormPetUiState.update {
            it.copy(
                bitmap = it.bitmap.orEmpty() + newBitmap
            )
        }
    }

    /**
     * Sets the single form-wide error flag; a valid submit sets it back to false.
     */
    fun updateError(fields:Boolean){
        // Form-wide flag, separate from the per-field name and breed errors.
        _registerFormPetUiState.update {
            it.copy(
                emptyFields = fields
            )
        }
    }

    fun onRegisterClick() {
        // Reads one snapshot of the form state, so edits made after this point do not change the
        // values sent.
        _registerFormPetUiState.value.run {
            // The name is validated first and unconditionally, so its message appears even when a
            // selection is also missing.
            val isNameValid = validateName(this.name)
            // Age, species and sex are required; size and adoption state may stay at -1.
            val isAgeSelected = singleSelectedIndexAge != -1
            val isSpeciesSelected = singleSelectedIndexSpecies != -1
            val isSexSelected = singleSelectedIndexSex != -1

            if (isNameValid && isAgeSelected && isSpeciesSelected && isSexSelected) {
                updateError(false)
                // Indices become search values, for example singleSelectedIndexSpecies 1 sends
                // singleChoiceOptionsSpecies[1].valueSearch, while a size index of -1 sends null.
                // Empty texts become null, adoptionType is always null, and a null location falls
                // back to the fixed coordinates 40.4168, -3.7038.
                registerPet(
                    context = context!!,
                    name = name,
                    specie = singleChoiceOptionsSpecies[singleSelectedIndexSpecies].valueSearch,
                    gender = singleChoiceOptionsSex[singleSelectedIndexSex].valueSearch,
                    images = petsImagesUri.orEmpty(),
                    age = singleChoiceOptionsAge[singleSelectedIndexAge].valueSearch,
                    breed = if(breed == "") null else breed,
                    size = if(singleSelectedIndexSize == -1) null else singleChoiceOptionsSize[singleSelectedIndexSize].valueSearch,
                    adoptionStatus = if(singleSelectedIndexState == -1) null else singleChoiceOptionsState[singleSelectedIndexState].valueSearch,
                    adoptionType = null,
                    personality = if(personality == "") null else personality,
                    idealHome = if(ideal == "") null else ideal,
                    medicalCondition = if(medical == "") null else medical,
                    adoptionInfo = if(info != "") info else null,
                    description = if(about == "") null else about,
                    urgent = urgent,
                    oldest = oldest,
                    specialCare = specialCare,
                    pair = pair,
                    forgotten = forgotten,
                    lat = location?.latitude ?: 40.4168,
                    lon = location?.longitude ?: (-3.7038)
                )
            } else {
                // Only this form-wide flag and any name error are set here; the missing selections
                // get no separate message.
                updateError(true)
            }
        }
    }

    fun registerPet(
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
        // Loading is set before the uploads, so its dialog blocks a second submit meanwhile. A
        // picked image that did not upload stops the registration, so no photo is lost silently.
        viewModelScope.launch {
            // Asignamos a nuestra variable de estado el valor Loading
            _uiState.value = Results.Loading
            // Realiza la subida de todas las imágenes
            val imageUrls = uploadImages(images, context)
            // uploadImages drops failed uploads, so a shorter list means at least one failed. For
            // example, 3 images giving 2 URLs ends in Error and no pet is created. With no images,
            // 0 < 0 is false and the pet is created with an empty list.
            if (imageUrls.size < images.size) {
                _uiState.value = Results.Error(Exception("No se pudo subir la imagen").mapExceptionToUiError())
                return@launch
            }

            // Any exception from the use case becomes an Error state rather than escaping the
            // coroutine.
            try {
                // Realizamos la creación de la mascota por medio de nuestro caso de uso y enviando los datos necesarios
                createPetUseCase(name, age, breed, specie, size, gender, adoptionStatus, description, personality, idealHome, medicalCondition, adoptionInfo, imageUrls, adoptionType, urgent, oldest, specialCare, pair, forgotten, lat, lon)
                // Asignamos a nuestra variable de estado el valor de que todo ha ido bien
                _uiState.value = Results.Success(Unit)
            } catch (ex: Exception) {
                // Asignamos a nuestra variable de estado el valor de que se ha producido un error
                _uiState.value = Results.Error(ex.mapExceptionToUiError())
            }
        }
    }

    /**
     * Single-image variant that registerPet does not use. It returns the empty string when the Uri
     * is null (the !! throws and the catch handles it), when no stream opens, or when the upload
     * or the cast fails.
     */
    suspend fun uploadImage(filePath: Uri?, context: Context): String {
        var imageUrl = ""
        withContext(Dispatchers.IO) {
            try {
                val inputStream: InputStream? = context.contentResolver.openInputStream(filePath!!)
                if (inputStream != null) {

                    // use closes the stream once the upload returns or throws.
                    val uploadResult = inputStream.use { cloudinary.uploader().upload(it, ObjectUtils.emptyMap()) }
                    // The cast throws if secure_url is missing or not a String, and the catch
                    // below handles that too.
                    imageUrl = uploadResult["secure_url"] as String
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
     * Starts one async per Uri on Dispatchers.IO, so uploads run at the same time, and
     * coroutineScope returns only when all have finished. awaitAll keeps input order, but
     * filterNotNull removes failures, so after a failure positions no longer line up with
     * filePaths.
     */
    suspend fun uploadImages(filePaths: List<Uri>, context: Context): List<String> = coroutineScope {
        val deferredUploads = filePaths.map { filePath ->
            async(Dispatchers.IO) { // Use IO dispatcher for network/file operations
                var inputStream: InputStream? = null
                var secureUrl: String? = null
                try {
                    // Opening the stream can throw FileNotFoundException, which is logged apart
                    // from other failures below.
                    inputStream = context.contentResolver.openInputStream(filePath)
                    if (inputStream != null) {
                        // The upload is a blocking network call, which is why it runs on the IO
                        // dispatcher.
                        val uploadResult = cloudinary.uploader().upload(inputStream, ObjectUtils.emptyMap())
                        // Explicitly check if secure_url is a String
                        val resultUrl = uploadResult["secure_url"]
                        // The is check leaves secureUrl null instead of throwing when the key is
                        // missing or holds another type.
                        if (resultUrl is String) {
                            secureUrl = resultUrl
                        }
                        if (secureUrl != null) {
                            Log.d("CloudinaryUpload", "Image uploaded successfully: $secureUrl for URI: $filePath")
                        } else {
                            Log.e("CloudinaryUpload", "Upload successful but secure_url is null for URI: $filePath. Result: $uploadResult")
                        }

                    } else {
                        Log.e("CloudinaryUpload", "InputStream is null for URI: $filePath")
                    }
                } catch (e: FileNotFoundException) {
                    Log.e("CloudinaryUpload", "File not found for URI: $filePath", e)
                } catch (e: Exception) {
                    Log.e("CloudinaryUpload", "Upload failed for URI: $filePath", e)
                } finally {
                    // Runs on success and on every caught failure, so a stream opened before an
                    // exception is still closed.
                    inputStream?.close() // Ensure stream is closed
                }
                // Null marks this Uri as failed so that filterNotNull drops it.
                secureUrl // Return the URL or null
            }
        }
        // Wait for all uploads to complete and filter out null results (failed uploads)
        deferredUploads.awaitAll().filterNotNull()
    }

    /**
     * Resets the UI state to Empty
     */
    fun resetState(){
        // Only the submission outcome is reset; the form values and picked images stay as they
        // are.
        _uiState.value = Results.Empty
    }
}
