/*
 * Drives the password-recovery email form. Text edits update the form state, and the reset click
 * validates the email and calls ForgotPasswordUseCase in viewModelScope only if it is valid. Two
 * flows run side by side: the form flow, holding the email, the inline error and loading, and a
 * Results flow that moves from Empty to Loading to Success or Error. The error dialog state is
 * separate and is set through setError. Dismissing the dialog calls resetState, which returns both
 * main flows to their defaults.
 */
package com.jaldeto.android.ui.screens.login.recovery_password

import androidx.core.util.PatternsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeto.android.Results
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.usecase.login.ForgotPasswordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RecoveryPasswordEmailViewModel @Inject constructor(
    private val forgotPasswordUseCase: ForgotPasswordUseCase
) : ViewModel() {

    private val _resetPasswordFormUiState = MutableStateFlow(ResetPasswordFormUiState())
    val resetPasswordFormUiState = _resetPasswordFormUiState.asStateFlow()

    private val _uiState = MutableStateFlow<Results<Unit>>(Results.Empty)
    /**
     * Each read creates a new read-only wrapper, but every wrapper reflects the same underlying
     * flow.
     */
    val uiState: StateFlow<Results<Unit>>
        get() = _uiState.asStateFlow()

    // Estados del diálogo de error
    private val _showErrorDialog = MutableStateFlow(false)
    val showErrorDialog = _showErrorDialog.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage = _errorMessage.asStateFlow()

    /**
     * Only the dialog flows change here, and the Results flow keeps its value until
     * dismissErrorDialog resets it.
     */
    fun setError(message: String = "A ocurrido un error ") {
        _errorMessage.value = message
        _showErrorDialog.value = true
    }

    fun dismissErrorDialog() {
        _showErrorDialog.value = false
        resetState() // Resetear el estado al descartar el error
    }

    fun onEmailChange(email: String) {
        _resetPasswordFormUiState.update {
            it.copy(
                email = email,
                isEmailError = false, // Resetear error al cambiar texto
                emailErrorMessage = ""
            )
        }
    }

    /**
     * Checks for a blank value first and then the standard email pattern, so "   " fails as empty
     * and "user@" fails as bad format. Each failure stores its message and returns false, and a
     * pass clears any earlier error.
     */
    private fun validateEmail(email: String): Boolean {
        if (email.isBlank()) {
            _resetPasswordFormUiState.update {
                it.copy(
                    isEmailError = true,
                    emailErrorMessage = "El correo electrónico no puede estar vacío."
                )
            }
            return false
        }
        if (!PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
            _resetPasswordFormUiState.update {
                it.copy(
                    isEmailError = true,
                    emailErrorMessage = "Formato de correo electrónico no válido."
                )
            }
            return false
        }
        // Asegurarse de que no hay errores si la validación pasa
        _resetPasswordFormUiState.update {
            it.copy(
                isEmailError = false,
                emailErrorMessage = ""
            )
        }
        return true
    }

    fun onResetPasswordClick() {
        val email = _resetPasswordFormUiState.value.email
        val isEmailValid = validateEmail(email)

        if (isEmailValid) {
            resetPassword(email)
        }
    }

    fun resetPassword(email: String) {
        viewModelScope.launch {
            // Both flows show loading before the call, and each exit from the try turns form
            // loading off again. A thrown exception becomes Results.Error through
            // mapExceptionToUiError.
            _resetPasswordFormUiState.update { it.copy(isLoading = true) }
            _uiState.value = Results.Loading
            try {
                forgotPasswordUseCase(email)
                _resetPasswordFormUiState.update { it.copy(isLoading = false) }
                _uiState.value = Results.Success(Unit)
            } catch (e: Exception) {
                _resetPasswordFormUiState.update { it.copy(isLoading = false) }
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }

    /**
     * Replaces the whole form state, so the typed email is cleared as well as the errors.
     */
    fun resetState() {
        _resetPasswordFormUiState.value = ResetPasswordFormUiState()
        _uiState.value = Results.Empty
    }
}
