/*
 * Drives an email and password login form. The UI pushes edits into loginFormUiState. onLoginClick
 * validates both fields and, only when both pass, runs the login use case in viewModelScope,
 * publishing Loading and then Success or Error through uiState. showErrorDialog and errorMessage
 * are a separate pair set by setError, and dismissing the dialog also resets the form and the
 * login outcome to their defaults.
 */
package com.jaldeto.android.ui.screens.login.email

import androidx.core.util.PatternsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeto.android.Results
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.usecase.SendTokenToBackend
import com.jaldeto.android.usecase.login.GetFirebaseTokenUseCase
import com.jaldeto.android.usecase.login.LoginButtonTapUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoginEmailViewModel @Inject constructor(
    private val loginButtonTapUseCase: LoginButtonTapUseCase,
    private val getFirebaseTokenUseCase: GetFirebaseTokenUseCase,
    private val sendTokenToBackend: SendTokenToBackend
) : ViewModel() {
    /**
     * This is the single holder of field values, per-field errors, password visibility and
     * loading. It is changed only through update with copy, or replaced whole by resetState.
     */
    private val _loginFormUiState = MutableStateFlow(LoginFormUiState())
    val loginFormUiState: StateFlow<LoginFormUiState> = _loginFormUiState.asStateFlow()
    /**
     * Starts as Empty. Success(false) means the use case returned false, while Error means it
     * threw.
     */
    private val _uiState = MutableStateFlow<Results<Boolean>>(Results.Empty)
    val uiState: StateFlow<Results<Boolean>> = _uiState.asStateFlow()

    // StateFlow para controlar la visibilidad del diálogo de error
    private val _showErrorDialog = MutableStateFlow(false)
    val showErrorDialog: StateFlow<Boolean> = _showErrorDialog.asStateFlow()

    // StateFlow para el mensaje de error
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()


    /**
     * Only the dialog pair changes here. The form and uiState are left as they are, and the
     * default text is used when no message is passed.
     */
    fun setError(message: String = "Un error a ocurrido") {
        _errorMessage.value = message
        _showErrorDialog.value = true
    }

    /**
     * Because resetState runs here, closing the dialog also clears the typed email and password
     * and returns uiState to Empty.
     */
    fun dismissErrorDialog() {
        _showErrorDialog.value = false
        resetState()
    }

    /**
     * Typing clears the earlier email error at once. Validation runs again only on the next login
     * click.
     */
    fun onEmailChange(email: String) {
        _loginFormUiState.update { currentState ->
            currentState.copy(
                email = email,
                isEmailError = false,
                emailErrorMessage = ""
            )
        }
    }

    fun onPasswordChange(password: String) {
        _loginFormUiState.update { currentState ->
            currentState.copy(
                password = password,
                isPasswordError = false,
                passwordErrorMessage = ""
            )
        }
    }

    /**
     * The flip reads the current value inside update, so it cannot overwrite a concurrent change
     * with a stale value.
     */
    fun togglePasswordVisibility() {
        _loginFormUiState.update { currentState ->
            currentState.copy(isPasswordVisible = !currentState.isPasswordVisible)
        }
    }

    /**
     * Returns the verdict and also writes the matching error flag and message into form state.
     * Blank is checked first, so an input of only spaces gets the empty message rather than the
     * format message.
     */
    private fun validateEmail(email: String): Boolean {
        return when {
            email.isBlank() -> {
                _loginFormUiState.update {
                    it.copy(
                        isEmailError = true,
                        emailErrorMessage = "El correo electrónico no puede estar vacío."
                    )
                }
                false
            }

            // matches() requires the whole string to fit the pattern, so stray leading or trailing
            // text fails.
            !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches() -> {
                _loginFormUiState.update {
                    it.copy(
                        isEmailError = true,
                        emailErrorMessage = "Formato de correo electrónico no válido."
                    )
                }
                false
            }

            else -> {
                _loginFormUiState.update {
                    it.copy(
                        isEmailError = false,
                        emailErrorMessage = ""
                    )
                }
                true
            }
        }
    }

    /**
     * The checks run in order, so six spaces count as blank and not as long enough. After that,
     * "abc12" with five chars fails and "abc123" passes.
     */
    private fun validatePassword(password: String): Boolean {
        return when {
            password.isBlank() -> {
                _loginFormUiState.update {
                    it.copy(
                        isPasswordError = true,
                        passwordErrorMessage = "La contraseña no puede estar vacía."
                    )
                }
                false
            }

            password.length < 6 -> {
                _loginFormUiState.update {
                    it.copy(
                        isPasswordError = true,
                        passwordErrorMessage = "La contraseña debe tener al menos 6 caracteres."
                    )
                }
                false
            }

            else -> {
                _loginFormUiState.update { it.copy(isPasswordError = false, passwordErrorMessage = "") }
                true
            }
        }
    }


    fun onLoginClick() {
        // Values come from state, so input only counts here if it went through onEmailChange and
        // onPasswordChange.
        val email = _loginFormUiState.value.email
        val password = _loginFormUiState.value.password

        // Both validators run before being combined, not short-circuited with &&, so one tap shows
        // errors on both fields at once.
        val isEmailValid = validateEmail(email)
        val isPasswordValid = validatePassword(password)

        if (isEmailValid && isPasswordValid) {
            loginUser(email, password)
        }
    }

    private fun loginUser(email: String, pass: String) {
        viewModelScope.launch {
            // The form flag and uiState enter loading together. Both the success and failure paths
            // set isLoading back to false.
            _loginFormUiState.update { it.copy(isLoading = true) }
            _uiState.value = Results.Loading

            try {
               val success =  loginButtonTapUseCase.invoke(email, pass)

                _loginFormUiState.update { it.copy(isLoading = false) }
                    if (success) {
                        _uiState.value = Results.Success(true)
                    } else {
                        _uiState.value = Results.Success(false)
                    }

            } catch (e: Exception) {
                _loginFormUiState.update { it.copy(isLoading = false) }
                // The exception is mapped to a UI error inside Results.Error. The form values are
                // kept, so the user can retry without retyping.
                _uiState.value = Results.Error(e.mapExceptionToUiError())
            }
        }
    }
    
    /**
     * Form fields go back to defaults, discarding email and password. The dialog flags and
     * errorMessage are left untouched.
     */
    fun resetState() {
        _loginFormUiState.value = LoginFormUiState()
        _uiState.value = Results.Empty
    }
}
