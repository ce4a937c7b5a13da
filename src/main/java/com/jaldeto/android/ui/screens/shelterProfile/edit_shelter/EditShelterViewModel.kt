/*
 * Holds the shelter edit form in one StateFlow and the outcome of saving it in another. Each
 * on…Change handler writes one field into the form state and clears that field's error flag.
 * onUpdateClick runs the validators, which write error messages back into the same form state.
 * Only when all of them pass does it call updateShelter, which moves uiState through Loading to
 * Success or Error; resetState puts it back to Empty. A device location is fetched separately,
 * once permission is accepted, and kept in a public property.
 */
package com.jaldeto.android.ui.screens.shelterProfile.edit_shelter

import android.location.Location
import android.net.Uri
import android.util.Log
import androidx.core.util.PatternsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeto.android.Results
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.usecase.GetLocationUseCase
import com.jaldeto.android.usecase.shelters.UpdateShelterUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EditShelterViewModel @Inject constructor(
    val updateShelterUseCase: UpdateShelterUseCase,
    private val getLocationUseCase: GetLocationUseCase
) : ViewModel() {

    /**
     * Save outcome only, separate from the form; it moves Empty → Loading → Success(Unit) or
     * Error, and back to Empty through resetState.
     */
    private val _uiState = MutableStateFlow<Results<Unit>>(Results.Empty)
    val uiState: StateFlow<Results<Unit>> = _uiState

    private val _editShelterFormUiState = MutableStateFlow(EditShelterFormUiState())
    val editShelterFormUiState: StateFlow<EditShelterFormUiState> = _editShelterFormUiState.asStateFlow()
    /**
     * Starts as a non-null Location object and is overwritten with whatever getLocationUseCase
     * returns; nothing in this class reads it.
     */
    var location:Location? = Location("")

    /**
     * The only path that starts a location lookup, so the screen must call this after the
     * permission grant.
     */
    fun onPermissionAccept() {
        getCurrentLocation()
    }

    private fun getCurrentLocation() {
        // A failed lookup is only logged: it is no update error. On failure, location keeps its
        // previous value.
        viewModelScope.launch {
            try {
                // Runs inside a coroutine, so the result can land after other handlers have
                // already run; callers cannot rely on it being set when this function returns.
                location = getLocationUseCase()
            } catch (e: Exception) {
                Log.e("Location", "Location lookup failed: ${e.message}")
            }
        }
    }

    /**
     * Typing clears the address error at once, so a message shown by validateAddress stays only
     * until the next keystroke or the next onUpdateClick.
     */
    fun onAddressChange(address: String) {
        _editShelterFormUiState.update { currentState ->
            currentState.copy(
                address = address,
                addressErrorMessage = "",
                isAddressError = false
            )
        }
    }

    /**
     * Besides returning the verdict, it writes the matching message into the form state, so
     * calling it has a visible effect on the screen.
     */
    private fun validateAddress(address: String): Boolean {
        return when {
            // Blank is checked before length so whitespace-only input gets the "empty" message: "
            // " stops here, while "Calle 1" (7 characters) falls to the length rule.
            address.isBlank() -> {
                _editShelterFormUiState.update { currentState ->
                    currentState.copy(
                        addressErrorMessage = "La direccion no puede estar vacía.",
                        isAddressError = true
                    )
                }
                false
            }
            // Length counts every character including spaces; a 14-character address fails and a
            // 15-character one passes.
            address.length < 15 -> {
                _editShelterFormUiState.update { currentState ->
                    currentState.copy(
                        addressErrorMessage = "La direccion debe tener al menos 15 caracteres.",
                        isAddressError = true
                    )
                }
                false
            }
            else -> {
                _editShelterFormUiState.update { currentState ->
                    currentState.copy(
                        addressErrorMessage = "",
                        isAddressError = false
                    )
                }
                true
            }
        }
    }

    fun onUsernameChange(username: String) {
        _editShelterFormUiState.update { currentState ->
            currentState.copy(
                username = username,
                usernameErrorMessage = "",
                isUsernameError = false
            )
        }
    }

    /**
     * Same blank-then-length order as the address rule with a limit of 5: "abcd" gets the length
     * message, "abcde" passes.
     */
    private fun validateUsername(username: String): Boolean {
        return when {
            username.isBlank() -> {
                _editShelterFormUiState.update { currentState ->
                    currentState.copy(
                        usernameErrorMessage = "El nombre de usuario no puede estar vacío.",
                        isUsernameError = true
                    )
                }
                false
            }
            username.length < 5 -> {
                _editShelterFormUiState.update { currentState ->
                    currentState.copy(
                        usernameErrorMessage = "El nombre de usuario debe tener al menos 5 caracteres.",
                        isUsernameError = true
                    )
                }
                false
            }
            else -> {
                _editShelterFormUiState.update { currentState ->
                    currentState.copy(
                        usernameErrorMessage = "",
                        isUsernameError = false
                    )
                }
                true
            }
        }
    }

    private fun validateEmail(email: String): Boolean {
        // matches() needs the whole string to fit the pattern, not just part of it. There is no
        // separate blank branch, so an empty email gets the format message.
        return if (!PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
            _editShelterFormUiState.update { currentState ->
                currentState.copy(
                    emailErrorMessage = "Formato de correo electrónico no válido.",
                    isEmailError = true
                )
            }
            false
        } else {
            _editShelterFormUiState.update { currentState ->
                currentState.copy(
                    emailErrorMessage = "",
                    isEmailError = false
                )
            }
            true
        }
    }

    fun onPhoneChange(phone: String) {
        _editShelterFormUiState.update { currentState ->
            currentState.copy(
                phone = phone,
                phoneErrorMessage = "",
                isPhoneError = false
            )
        }
    }

    private fun validatePhone(phone: String): Boolean {
        return when {
            phone.isBlank() -> {
                _editShelterFormUiState.update { currentState ->
                    currentState.copy(
                        phoneErrorMessage = "El telefono no puede estar vacío.",
                        isPhoneError = true
                    )
                }
                false
            }
            // Accepts an optional +, 1–3 digits optionally in parentheses, then 3 digits and 3–6
            // digits, each group optionally preceded by a dash, space or dot. "+34 600 123456"
            // passes, as does "5551234567" (split 1+3+6). The Regex is rebuilt on every call.
            !phone.matches(Regex("^[+]?[(]?[0-9]{1,3}[)]?[- .]?[0-9]{3}[- .]?[0-9]{3,6}\$")) -> {
                _editShelterFormUiState.update { currentState ->
                    currentState.copy(
                        phoneErrorMessage = "Formato de teléfono no válido.",
                        isPhoneError = true
                    )
                }
                false
            }
            else -> {
                _editShelterFormUiState.update { currentState ->
                    currentState.copy(
                        phoneErrorMessage = "",
                        isPhoneError = false
                    )
                }
                true
            }
        }
    }

    /**
     * Description and policy have no validator in onUpdateClick, so any text, including empty, is
     * sent as is.
     */
    fun onDescriptionChange(description: String) {
        _editShelterFormUiState.update { currentState ->
            currentState.copy(
                description = description,
                isDescriptionError = false
            )
        }
    }

    fun onPolicyChange(policy: String) {
        _editShelterFormUiState.update { currentState ->
            currentState.copy(
                policy = policy,
                isPolicyError = false
            )
        }
    }

    fun onEmailChange(email: String) {
        _editShelterFormUiState.update { currentState ->
            currentState.copy(
                email = email,
                isEmailError = false
            )
        }
    }
    fun onWebChange(web: String) {
        _editShelterFormUiState.update { currentState ->
            currentState.copy(
                web = web,
                isWebError = false
            )
        }
    }

    /**
     * Kept as a Uri here and converted to a string only when the update is built; null clears the
     * photo choice.
     */
    fun onUriPhotoChange(uri: Uri?) {
        _editShelterFormUiState.update { currentState ->
            currentState.copy(
                profileImageUri = uri,
            )
        }
    }
    /**
     * Takes longitude first and latitude second; swapping the arguments at a call site silently
     * stores swapped coordinates.
     */
    fun onLocationChange(longitude: Double, latitude: Double) {
        _editShelterFormUiState.update { currentState ->
            currentState.copy(
                longitude = longitude,
                latitude = latitude,
            )
        }
    }

    fun onUpdateClick() {

        // The fields are read from one snapshot taken before validation, which only changes error
        // fields, so the values sent match those that were checked.
        val username = _editShelterFormUiState.value.username
        val address = _editShelterFormUiState.value.address
        val phone = _editShelterFormUiState.value.phone
        val email = _editShelterFormUiState.value.email

        // Valida los campos
        val isEmailValid = validateEmail(email)
        // Each validator runs into its own val before the && test, so all four always run and
        // every invalid field shows its message together; putting them directly in the && would
        // stop at the first failure.
        val isAddressValid = validateAddress(address)
        val isUsernameValid = validateUsername(username)
        val isPhoneValid = validatePhone(phone)


        // On any failure nothing more happens and uiState is left untouched; only the field errors
        // report the problem. The phone field is sent both as phone and as whatsApp.
        if (isAddressValid && isUsernameValid && isEmailValid && isPhoneValid ){
            // Si todas las validaciones son exitosas, registra al usuario
            updateShelter(
                name = username,
                email = email,
                description = _editShelterFormUiState.value.description,
                policy = _editShelterFormUiState.value.policy,
                phone = phone,
                whatsApp = _editShelterFormUiState.value.phone,
                web = _editShelterFormUiState.value.web,
                address = address,
                profileImageUri = _editShelterFormUiState.value.profileImageUri?.toString(),
                lng = _editShelterFormUiState.value.longitude,
                lat = _editShelterFormUiState.value.latitude
            )
        }
    }

    /**
     * Public and does no validation of its own, so calling it directly skips every form check done
     * in onUpdateClick.
     */
    fun updateShelter(
        name: String,
        email: String,
        description: String,
        policy: String,
        phone: String,
        whatsApp: String,
        web: String,
        address: String,
        profileImageUri: String?,
        lng: Double,
        lat: Double
    ) {
        viewModelScope.launch {
            try {
                // Set inside the coroutine before the use-case call, so observers see Loading for
                // the whole duration of the request.
                _uiState.value = Results.Loading

                // Named arguments map this function's lng/lat and web/email onto the use case's
                // longitude/latitude, website and contactEmail. images gets the single photo
                // string or null.
                updateShelterUseCase(
                    name = name,
                    contactEmail = email,
                    latitude = lat,
                    longitude = lng,
                    phone = phone,
                    whatsApp = whatsApp,
                    address = address,
                    website = web,
                    policy = policy,
                    description = description,
                    images = profileImageUri
                )

                _uiState.value = Results.Success(Unit)
            } catch (e: Exception) {
                // Every Exception from the use case ends as an Error state through
                // mapExceptionToUiError; none is rethrown.
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }
    /**
     * Returns the state to Empty so that, once the screen has handled a Success or Error, the same
     * result is not handled again on the next collection.
     */
    fun resetState() {_uiState.value = Results.Empty }

}
