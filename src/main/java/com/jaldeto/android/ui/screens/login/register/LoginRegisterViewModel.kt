/*
 * Holds the state and actions for a registration screen. Text fields, visibility toggles,
 * per-field errors and a loading flag live in one RegisterFormUiState flow, while the outcome of
 * the network work lives in a separate Results flow. Field edits arrive through the on...Change
 * methods, and onRegisterClick runs all four validators. Only when every validator passes does it
 * upload the picked image to Cloudinary and then create the user with the returned URL. setContext
 * must be called before a valid submit, and the token check reports through the same uiState flow.
 */
package com.jaldeto.android.ui.screens.login.register

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.core.util.PatternsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cloudinary.Cloudinary
import com.cloudinary.utils.ObjectUtils
import com.jaldeto.android.Results
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.usecase.login.CreateUserUseCase
import com.jaldeto.android.usecase.login.ValidateTokenUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class LoginRegisterViewModel @Inject constructor(
    private val cloudinary: Cloudinary,
    private val createUserUseCase: CreateUserUseCase,
    private val validateTokenUseCase: ValidateTokenUseCase
) : ViewModel() {

    /**
     * Shared by registration and the token check. Registration sets only Success or Error here and
     * shows progress through the form's isLoading flag instead. The token check also sets Loading.
     */
    private val _uiState = MutableStateFlow<Results<Unit>>(Results.Empty)
    val uiState: StateFlow<Results<Unit>> get() = _uiState

    private val _registerFormUiState = MutableStateFlow(RegisterFormUiState())
    val registerFormUiState: StateFlow<RegisterFormUiState> = _registerFormUiState.asStateFlow()

    private val _showErrorDialog = MutableStateFlow(false)
    val showErrorDialog = _showErrorDialog.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage = _errorMessage.asStateFlow()

    /**
     * The dialog state is separate from uiState, so calling this does not change the Results
     * value.
     */
    fun setError(message: String = "Un error a ocurrido") {
        _errorMessage.value = message
        _showErrorDialog.value = true
    }

    /**
     * Closing the dialog also runs resetState, so every typed value, the stored context and the
     * chosen image are cleared along with it.
     */
    fun dismissErrorDialog() {
        _showErrorDialog.value = false
        resetState()
    }


    /**
     * The stored context is what onRegisterClick hands to the upload step, and it is
     * force-unwrapped there. If this has not been called, a submit that passes validation throws
     * instead of registering.
     */
    fun setContext(context: Context) {
        _registerFormUiState.update { it.copy(context = context) }

    }

    fun updateImage(image: Uri) {
        _registerFormUiState.update { it.copy(profileImageUri = image) }
    }

    fun updateImageBitmap(image: Bitmap) {
        _registerFormUiState.update { it.copy(bitmap = image) }
    }

    /*   funciones para el registro */
    fun onUsernameChange(username: String) {
        // Each edit clears that field's error at once. The error only comes back when
        // onRegisterClick runs the validators again.
        _registerFormUiState.update {
            it.copy(
                username = username,
                isUsernameError = false,
                usernameErrorMessage = ""
            )
        }
    }

    fun onEmailChange(email: String) {
        _registerFormUiState.update {
            it.copy(
                email = email,
                isEmailError = false,
                emailErrorMessage = ""
            )
        }
    }

    fun onPasswordChange(password: String) {
        _registerFormUiState.update {
            it.copy(
                password = password,
                isPasswordError = false,
                passwordErrorMessage = ""
            )
        }
    }

    fun onPasswordConfirmChange(passwordConfirm: String) {
        _registerFormUiState.update {
            it.copy(
                passwordConfirm = passwordConfirm,
                isPasswordConfirmError = false,
                passwordConfirmErrorMessage = ""
            )
        }
    }

    /**
     * The toggle is derived from the current value inside update, so two quick calls return the
     * field to where it started.
     */
    fun togglePasswordVisibility() {
        _registerFormUiState.update {
            it.copy(
                isPasswordVisible = !it.isPasswordVisible
            )
        }
    }

    fun togglePasswordConfirmVisibility() {
        _registerFormUiState.update {
            it.copy(
                isPasswordConfirmVisible = !it.isPasswordConfirmVisible
            )
        }
    }

    /**
     * Each validator writes both the error flag and the message for its own field and returns
     * whether the field passed. The checks run in order, so an empty value gets the empty message
     * and never reaches the format check.
     */
    private fun validateEmail(email: String): Boolean {
        if (email.isBlank()) {
            _registerFormUiState.update {
                it.copy(
                    isEmailError = true,
                    emailErrorMessage = "El correo electrónico no puede estar vacío."
                )
            }
            return false
        }
        if (!PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
            _registerFormUiState.update {
                it.copy(
                    isEmailError = true,
                    emailErrorMessage = "Formato de correo electrónico no válido."
                )
            }
            return false
        }
        _registerFormUiState.update { it.copy(isEmailError = false, emailErrorMessage = "") }
        return true
    }

    private fun validatePassword(password: String): Boolean {
        if (password.isBlank()) {
            _registerFormUiState.update {
                it.copy(
                    isPasswordError = true,
                    passwordErrorMessage = "La contraseña no puede estar vacía."
                )
            }
            return false
        }
        // Length is counted on the raw string without trimming. For example, five spaces followed
        // by "a" is not blank and has 6 characters, so it passes, and it is sent exactly as typed.
        if (password.length < 6) {
            _registerFormUiState.update {
                it.copy(
                    isPasswordError = true,
                    passwordErrorMessage = "La contraseña debe tener al menos 6 caracteres."
                )
            }
            return false
        }
        _registerFormUiState.update { it.copy(isPasswordError = false, passwordErrorMessage = "") }

        return true
    }

    /**
     * The confirm field's own emptiness and length are checked before the match. For example,
     * "abc" typed in both fields reports the length message rather than a mismatch.
     */
    private fun validatePasswordConfirm(password: String, passwordConfirm: String): Boolean {
        if (passwordConfirm.isBlank()) {
            _registerFormUiState.update {
                it.copy(
                    isPasswordConfirmError = true,
                    passwordConfirmErrorMessage = "La contraseña no puede estar vacía."
                )
            }
            return false
        }
        if (passwordConfirm.length < 6) {
            _registerFormUiState.update {
                it.copy(
                    isPasswordConfirmError = true,
                    passwordConfirmErrorMessage = "La contraseña debe tener al menos 6 caracteres."
                )
            }
            return false
        }
        // A mismatch is reported only on the confirm field. For example, a 6-character password
        // with a different 6-character confirm leaves the password field without an error.
        if (passwordConfirm != password) {
            _registerFormUiState.update {
                it.copy(
                    isPasswordConfirmError = true,
                    passwordConfirmErrorMessage = "Las contraseñas no coinciden."
                )
            }
            return false
        }
        _registerFormUiState.update {
            it.copy(
                isPasswordConfirmError = false,
                passwordConfirmErrorMessage = ""
            )

        }
        return true
    }

    private fun validateUsername(username: String): Boolean {
        if (username.isBlank()) {
            _registerFormUiState.update {
                it.copy(
                    isUsernameError = true,
                    usernameErrorMessage = "El nombre de usuario no puede estar vacío."
                )
            }
            return false
        }
        // A single visible character fails, and two characters pass; spaces around it don't count,
        // as the name is sent trimmed.
        if (username.trim().length < 2) {
            _registerFormUiState.update {
                it.copy(
                    isUsernameError = true,
                    usernameErrorMessage = "El nombre de usuario debe tener al menos 2 caracteres."
                )
            }
            return false
        }
        _registerFormUiState.update { it.copy(isUsernameError = false, usernameErrorMessage = "") }
        return true
    }


    /**
     * The fields are read once from the current state before validation starts.
     */
    fun onRegisterClick() {

        val username = _registerFormUiState.value.username
        val email = _registerFormUiState.value.email
        val password = _registerFormUiState.value.password
        val passwordConfirm = _registerFormUiState.value.passwordConfirm
        val profileImageUri = _registerFormUiState.value.profileImageUri
        val imageBitmap = _registerFormUiState.value.bitmap

        // Each result is stored before they are combined, so all four validators always run and
        // every invalid field is flagged in one pass instead of stopping at the first failure.
        val isValidUsername = validateUsername(username)
        val isValidEmail = validateEmail(email)
        val isValidPassword = validatePassword(password)
        val isValidPasswordConfirm = validatePasswordConfirm(password, passwordConfirm)

        // Username and email are trimmed before sending, matching the trimmed length check on the
        // username. The password is sent unchanged.
        if (isValidEmail && isValidPassword && isValidUsername && isValidPasswordConfirm) {
            registerUser(
                username.trim(),
                email.trim(),
                password,
                profileImageUri,
                imageBitmap,
                _registerFormUiState.value.context!!
            )
        }
    }

    private fun registerUser(
        username: String,
        email: String,
        pass: String,
        profileImage: Uri?,
        imageBitmap: Bitmap?,
        context: Context
    ) {
        viewModelScope.launch {
            try {

                // The finally block clears this flag whether the upload and the creation succeed
                // or throw.
                _registerFormUiState.update { it.copy(isLoading = true) }

                /* upload image */
                val imageUrl = uploadImage(profileImage, imageBitmap, context)
                Log.d("imageUrl", imageUrl)

                // imageUrl can be an empty string, because uploadImage catches its own failures,
                // including a null Uri when no image was picked. In that case the user is still
                // created with an empty image URL.
                createUserUseCase.invoke(
                    name = username,
                    email = email,
                    pass = pass,
                    imageURL = imageUrl
                )

                // Success is set only after createUserUseCase returns without throwing. Any
                // exception from it is mapped into a Results.Error instead.
                _uiState.value = Results.Success(Unit)
            } catch (e: Exception) {
                _uiState.value = Results.Error(e.mapExceptionToUiError())
            } finally {
                _registerFormUiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /* upload image */

    suspend fun uploadImage(filePath: Uri?, bitmap: Bitmap?, context: Context): String {
        // The stream read and the upload block, so they run on the IO dispatcher. The function
        // returns the secure URL, or the initial empty string if any step inside the try throws.
        return withContext(Dispatchers.IO) {
            var secureUrl = ""
            try {
                // Usar el ContentResolver para obtener el InputStream desde la Uri
                val inputStream = context.contentResolver.openInputStream(filePath!!)
                    ?: throw Exception("InputStream is null")

                // use closes the stream after the upload, even if the upload throws. Passing
                // ObjectUtils.emptyMap() means no upload options are set.
                val response = inputStream.use { cloudinary.uploader().upload(it, ObjectUtils.emptyMap()) }

                // The cast throws if the response has no secure_url or it is not a String. That
                // exception is caught below, which leaves the result empty.
                secureUrl = response["secure_url"] as String
                Log.d("Upload", "Image URL: $secureUrl")
            } catch (e: Exception) {
                Log.e("Upload", "Upload failed: ${e.message}")
            }

            secureUrl
        }
    }


    /* check key for register */
    fun onCheckKeyForRegisterClicked(token: String) {
        // This path only touches uiState. It goes Loading, then Success, or Error when
        // validateTokenUseCase throws.
        viewModelScope.launch {
            try {
                _uiState.value = Results.Loading
                validateTokenUseCase(token)
                _uiState.value = Results.Success(Unit)
            } catch (e: Exception) {
                _uiState.value = Results.Error(e.mapExceptionToUiError())
            }
        }
    }

    fun resetState() {
        // This also drops the stored context, images and visibility toggles, so setContext must be
        // called again before registering.
        _registerFormUiState.value = RegisterFormUiState()
        // Returns uiState to its idle value, so a finished Success or Error from either flow no
        // longer shows.
        _uiState.value = Results.Empty
    }
}
