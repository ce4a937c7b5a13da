/*
 * Drives a shelter sign-up form: the screen pushes each field edit into an immutable form state,
 * and a register click validates five fields, then launches the registration in viewModelScope.
 * Registration marks the current user as a shelter, uploads the chosen profile image to
 * Cloudinary, and creates the shelter with the device location captured earlier by
 * onPermissionAccept. Two flows are exposed: registerFormShelterUiState holds field values and
 * per-field errors, and uiState holds the Loading/Success/Error outcome, which resetState returns
 * to Empty. setContext has to run before a register click, because the image is read through that
 * Context's content resolver.
 */
package com.jaldeto.android.ui.screens.login.register_shelter

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.util.Log
import androidx.core.util.PatternsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cloudinary.Cloudinary
import com.cloudinary.utils.ObjectUtils
import com.jaldeto.android.Results
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.usecase.GetLocationUseCase
import com.jaldeto.android.usecase.login.GetUserUseCase
import com.jaldeto.android.usecase.login.UpdateUserUseCase
import com.jaldeto.android.usecase.shelters.CreateShelterUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class RegisterShelterViewModel @Inject constructor(
    val createShelterUseCase: CreateShelterUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    val getUserUseCase: GetUserUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val cloudinary: Cloudinary

) : ViewModel() {
    /**
     * The location lookup and the registration both write to this one flow, so a failed location
     * lookup also shows up here as Error.
     */
    private val _uiState = MutableStateFlow<Results<Unit>>(Results.Empty)
    val uiState: StateFlow<Results<Unit>> get() = _uiState

    /**
     * Starts as a non-null Location and is replaced only when the coroutine started by
     * onPermissionAccept finishes, so a register click before that sends the initial object's
     * coordinates.
     */
    var location: Location? = Location("")

    fun onPermissionAccept() {
        getCurrentLocation()
    }

    /**
     * Runs asynchronously. On failure, location keeps its previous value and the mapped error goes
     * to uiState.
     */
    private fun getCurrentLocation() {
        viewModelScope.launch {
            try {
                location = getLocationUseCase()
            } catch (e: Exception) {
                _uiState.value = Results.Error(e.mapExceptionToUiError())
            }
        }
    }

    private val _registerFormShelterUiState = MutableStateFlow(RegisterShelterFormUiState())
    val registerFormShelterUiState: StateFlow<RegisterShelterFormUiState> =
        _registerFormShelterUiState.asStateFlow()

    /**
     * Kept in form state only so that onRegisterClick can pass it to uploadImage, which needs its
     * content resolver to open the image Uri.
     */
    fun setContext(context: Context) {
        _registerFormShelterUiState.update {
            it.copy(context = context)
        }
    }

    /**
     * Each edit clears the field's error, so the message disappears while the user types. The
     * error returns only when the next register click validates the field again.
     */
    fun onCodeChange(code: String) {
        _registerFormShelterUiState.update {
            it.copy(code = code, isCodeError = false, codeErrorMessage = "")
        }
    }

    /**
     * Besides returning the result, each validator writes its own error flag and message into form
     * state. The blank check comes first, so "   " gets the empty message rather than the length
     * one. For example, "abc" fails the 4-character minimum and "abcd" passes.
     */
    private fun validateCode(code: String): Boolean {
        if (code.isBlank()) {
            _registerFormShelterUiState.update {
                it.copy(
                    isCodeError = true,
                    codeErrorMessage = "El codigo no puede estar vacío."
                )
            }
            return false
        }
        if (code.length < 4) {
            _registerFormShelterUiState.update {
                it.copy(
                    isCodeError = true,
                    codeErrorMessage = "El codigo debe tener al menos 4 caracteres."
                )
            }
            return false
        }
        _registerFormShelterUiState.update {
            it.copy(isCodeError = false, codeErrorMessage = "")
        }
        return true
    }

    fun onAddressChange(address: String) {
        _registerFormShelterUiState.update {
            it.copy(address = address, addressErrorMessage = "", isAddressError = false)
        }
    }

    /**
     * Length counts every character, spaces included, so a 15-character string such as "Calle
     * Mayor 12," passes.
     */
    private fun validateAddress(address: String): Boolean {
        if (address.isBlank()) {
            _registerFormShelterUiState.update {
                it.copy(
                    isAddressError = true,
                    addressErrorMessage = "La direccion no puede estar vacía."
                )
            }
            return false
        }
        if (address.length < 15) {
            _registerFormShelterUiState.update {
                it.copy(
                    isAddressError = true,
                    addressErrorMessage = "La direccion debe tener al menos 15 caracteres."
                )
            }
            return false
        }
        _registerFormShelterUiState.update {
            it.copy(addressErrorMessage = "", isAddressError = false)
        }
        return true
    }

    fun onUsernameChange(username: String) {
        _registerFormShelterUiState.update {
            it.copy(username = username, usernameErrorMessage = "", isUsernameError = false)
        }
    }

    /**
     * The 5-character minimum is counted the same way: "Ana B" passes and "Anab" fails.
     */
    private fun validateUsername(username: String): Boolean {
        if (username.isBlank()) {
            _registerFormShelterUiState.update {
                it.copy(
                    isUsernameError = true,
                    usernameErrorMessage = "El nombre de usuario no puede estar vacío."
                )
            }
            return false
        }
        if (username.length < 5) {
            _registerFormShelterUiState.update {
                it.copy(
                    isUsernameError = true,
                    usernameErrorMessage = "El nombre de usuario debe tener al menos 5 caracteres."
                )
            }
            return false
        }
        _registerFormShelterUiState.update {
            it.copy(usernameErrorMessage = "", isUsernameError = false)
        }
        return true
    }

    /**
     * There is no separate blank check. An empty email fails the pattern and gets the format
     * message.
     */
    private fun validateEmail(email: String): Boolean {
        if (!PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
            _registerFormShelterUiState.update {
                it.copy(
                    isEmailError = true,
                    emailErrorMessage = "Formato de correo electrónico no válido."
                )
            }
            return false
        }
        _registerFormShelterUiState.update {
            it.copy(emailErrorMessage = "", isEmailError = false)
        }
        return true
    }

    fun onPhoneChange(phone: String) {
        _registerFormShelterUiState.update {
            it.copy(phone = phone, phoneErrorMessage = "", isPhoneError = false)
        }
    }

    private fun validatePhone(phone: String): Boolean {
        if (phone.isBlank()) {
            _registerFormShelterUiState.update {
                it.copy(
                    isPhoneError = true,
                    phoneErrorMessage = "El telefono no puede estar vacío."
                )
            }
            return false
        }
        // An optional "+", an optional bracketed 1–3 digit prefix, then 3 digits and 3–6 digits,
        // with an optional single space, dash or dot between groups. "+34 612 345678" matches;
        // "12345" fails because at least 7 digits are needed.
        val phonePattern = "^[+]?[(]?[0-9]{1,3}[)]?[- .]?[0-9]{3}[- .]?[0-9]{3,6}$"
        if (!phone.matches(phonePattern.toRegex())) {
            _registerFormShelterUiState.update {
                it.copy(
                    isPhoneError = true,
                    phoneErrorMessage = "Formato de teléfono no válido."
                )
            }
            return false
        }
        _registerFormShelterUiState.update {
            it.copy(phoneErrorMessage = "", isPhoneError = false)
        }
        return true
    }

    /**
     * Description, policy and web are never validated on register. Their change handlers only
     * store the value and clear the flag.
     */
    fun onDescriptionChange(description: String) {
        _registerFormShelterUiState.update {
            it.copy(description = description, isDescriptionError = false)
        }
    }

    fun onPolicyChange(policy: String) {
        _registerFormShelterUiState.update {
            it.copy(policy = policy, isPolicyError = false)
        }
    }

    fun onEmailChange(email: String) {
        _registerFormShelterUiState.update {
            it.copy(email = email, isEmailError = false)
        }
    }

    fun onWebChange(web: String) {
        _registerFormShelterUiState.update {
            it.copy(web = web, isWebError = false)
        }
    }

    /**
     * Sets the same field as updateImage. The value set last is the Uri that registration uploads.
     */
    fun onUriPhotoChange(uri: Uri?) {
        _registerFormShelterUiState.update {
            it.copy(profileImageUri = uri)
        }
    }

    fun updateImage(image: Uri) {
        _registerFormShelterUiState.update {
            it.copy(profileImageUri = image)
        }
    }

    /**
     * The bitmap is stored only in form state. Registration reads profileImageUri instead.
     */
    fun updateImageBitmap(image: Bitmap) {
        _registerFormShelterUiState.update {
            it.copy(bitmap = image)
        }
    }

    fun onRegisterClick() {
        val code = _registerFormShelterUiState.value.code
        val username = _registerFormShelterUiState.value.username
        val address = _registerFormShelterUiState.value.address
        val phone = _registerFormShelterUiState.value.phone
        val email = _registerFormShelterUiState.value.email
        // All five validators run into separate vals before the && chain, so every invalid field
        // gets its error in one click. Calling them inside the && would stop at the first failure
        // and leave the later fields unflagged.
        val codeValidation = validateCode(code)
        val emailValidation = validateEmail(email)
        val addressValidation = validateAddress(address)
        val usernameValidation = validateUsername(username)
        val phoneValidation = validatePhone(phone)

        if (
            codeValidation &&
            addressValidation &&
            usernameValidation &&
            emailValidation &&
            phoneValidation
        ) {
            val description = _registerFormShelterUiState.value.description
            val policy = _registerFormShelterUiState.value.policy
            // The WhatsApp number is always the phone field's value; there is no separate input for
            // it.
            val whatsApp = _registerFormShelterUiState.value.phone
            val web = _registerFormShelterUiState.value.web
            val profileImageUri = _registerFormShelterUiState.value.profileImageUri
            // setContext must have been called first, or the !! below throws here, outside the
            // coroutine's try, instead of reaching uiState.
            val context = _registerFormShelterUiState.value.context
            registerShelter(
                username,
                email,
                description,
                policy,
                phone,
                whatsApp,
                web,
                address,
                profileImageUri,
                code,
                context!!
            )
        }
    }

    /**
     * Emits Loading, then runs its steps in sequence: read user, update role, upload image, read
     * location, create shelter. Any exception thrown along the way ends in Results.Error, so the
     * screen sees one outcome per click.
     */
    fun registerShelter(
        name: String,
        email: String,
        description: String,
        policy: String,
        phone: String,
        whatsApp: String,
        web: String,
        address: String,
        profileImageUri: Uri?,
        code:String,
        context: Context

    ) {
        viewModelScope.launch {
            try {
                _uiState.value = Results.Loading
                val user = getUserUseCase()
                // The user's role changes to "shelter" before the upload and the creation. If a
                // later step throws, this update has already been applied while uiState shows
                // Error.
                updateUserUseCase(user.name, "shelter", user.image)
                // uploadImage catches its own failures and returns "", so a failed upload does not
                // stop registration and the shelter is created with that empty URL.
                val imageUrl = uploadImage(profileImageUri, null,context)
                Log.d("imageUrl", imageUrl)
                // If getLocationUseCase produced null, the !! throws here, and the catch below
                // turns that into an Error state.
                val latitude = location!!.latitude
                val longitude = location!!.longitude
                createShelterUseCase(name, email, latitude, longitude, phone, whatsApp, address, web, description, policy, imageUrl,code)
                _uiState.value = Results.Success(Unit)
        } catch (e: Exception) {
            _uiState.value = Results.Error(e.mapExceptionToUiError())
        }
    }
}

    /**
     * Runs on the IO dispatcher. Any exception inside, including the one from filePath!! when no
     * image was picked, a failed upload or a missing or non-String "secure_url", is logged and
     * turned into an empty string.
     */
    suspend fun uploadImage(filePath: Uri?, bitmap: Bitmap?, context: Context): String {
        return withContext(Dispatchers.IO) {
            try {
                val contentResolver = context.contentResolver
                val inputStream: InputStream? = contentResolver.openInputStream(filePath!!)

                if (inputStream == null) {
                    throw Exception("InputStream is null")
                }

                // use closes the stream once the upload returns, and also when it throws. The
                // response map's "secure_url" entry is taken as the image address.
                val response = inputStream.use { cloudinary.uploader().upload(it, ObjectUtils.emptyMap()) }
                val imageUrl = response["secure_url"] as String
                Log.d("Upload", "Image URL: $imageUrl")
                imageUrl
            } catch (e: Exception) {
                Log.e("Upload", "Upload failed: ${e.message}")
                ""
            }
        }
    }

    /**
     * Puts uiState back to its starting Empty value, so the next Loading, Success or Error
     * emission is a fresh change for collectors.
     */
    fun resetState() {
        _uiState.value = Results.Empty
    }
}
