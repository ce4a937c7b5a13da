/*
 * Backs the password change form with two state flows. One holds field values, visibility toggles
 * and error messages; the other holds the outcome of the change request. Field handlers edit the
 * form flow and clear that field's error as the user types. onChangePasswordClick validates both
 * fields and writes any errors into the form flow. Only if both pass does it launch the change in
 * viewModelScope, moving the result flow from Loading to Success or Error. resetState puts the
 * result flow back to Empty.
 */
package com.jaldeto.android.ui.screens.login.reset_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jaldeto.android.Results
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.usecase.login.ChangePasswordUseCase
import com.jaldeto.android.usecase.login.ResetPasswordUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/*
 * Archivo: ResetPasswordViewModel.kt
 * Propósito: ViewModel para la UI de restablecer/cambiar contraseña. Mantiene el estado del
 * formulario y la comunicación con el caso de uso que cambia la contraseña.
 */

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase
): ViewModel() {

    /**
     * Private mutable flow behind a read-only view, so only this class changes the form state.
     */
    private val _resetPasswordFormUiState = MutableStateFlow(ResetPasswordFormState())
    val resetPasswordFormUiState : StateFlow<ResetPasswordFormState> = _resetPasswordFormUiState.asStateFlow()

    // Estado con el resultado del cambio de contraseña
    private val _uiState = MutableStateFlow<Results<Unit>>(Results.Empty)
    val uiState : StateFlow<Results<Unit>> = _uiState

    // Handlers para cambios en campos del formulario
    fun onPasswordChange(value: String) { _resetPasswordFormUiState.update { it.copy(password = value, passwordErrorMessage = "", isPasswordError = false) } }
    /**
     * The toggles flip the flag inside update, so each flip is based on the latest value rather
     * than a stale copy.
     */
    fun togglePasswordVisibility() { _resetPasswordFormUiState.update { it.copy(isPasswordVisible = !it.isPasswordVisible) } }
    fun onPasswordCheckChange(value: String) { _resetPasswordFormUiState.update { it.copy(passwordCheck = value, passwordCheckErrorMessage = "", isPasswordCheckError = false) } }
    fun togglePasswordCheckVisibility() { _resetPasswordFormUiState.update { it.copy(isPasswordCheckVisible = !it.isPasswordCheckVisible) } }

    // Validación básica de la contraseña
    private fun validatePassword(password: String): Boolean{
        // The checks run in order and the first match wins. "   " is blank and gets the empty
        // message, "abc12" has 5 characters and gets the length message, and "abc123" passes and
        // clears any earlier error.
        return when {
            password.isBlank() -> {
                _resetPasswordFormUiState.update { it.copy(passwordErrorMessage = "La contraseña no puede estar vacía.", isPasswordError = true) }
                false
            }
            password.length < 6 -> {
                _resetPasswordFormUiState.update { it.copy(passwordErrorMessage = "La contraseña debe tener al menos 6 caracteres.", isPasswordError = true) }
                false
            }
            else -> {
                _resetPasswordFormUiState.update { it.copy(passwordErrorMessage = "", isPasswordError = false) }
                true
            }
        }
    }
    // Validación de la confirmación de contraseña (similar a validatePassword)
    private fun validatePasswordCheck(password: String): Boolean{
        // Same rules and messages as validatePassword, applied to the confirmation value and
        // written to the confirmation field's error slots.
        return when {
            password.isBlank() -> {
                _resetPasswordFormUiState.update { it.copy(passwordCheckErrorMessage = "La contraseña no puede estar vacía.", isPasswordCheckError = true) }
                false
            }
            password.length < 6 -> {
                _resetPasswordFormUiState.update { it.copy(passwordCheckErrorMessage = "La contraseña debe tener al menos 6 caracteres.", isPasswordCheckError = true) }
                false
            }
            else -> {
                _resetPasswordFormUiState.update { it.copy(passwordCheckErrorMessage = "", isPasswordCheckError = false) }
                true
            }
        }
    }

    // Intenta cambiar la contraseña si las validaciones locales pasan
    fun onChangePasswordClick(idToken: String){
        val password = _resetPasswordFormUiState.value.password
        val passwordCheck = _resetPasswordFormUiState.value.passwordCheck

        // Both validators run before the combined check, so one click shows errors on both fields
        // instead of stopping at the first failure.
        val isPasswordValid = validatePassword(password)
        val isPasswordCheckValid = validatePasswordCheck(passwordCheck)

        if(isPasswordValid && isPasswordCheckValid){
            changePassword(idToken, password, passwordCheck)
        }
    }

    // Envío al caso de uso para cambiar la contraseña
    private fun changePassword(token: String, newPass: String, confirmPass: String){
        // The coroutine is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            try {
                // Loading is set before the suspend call so the UI can react while the request
                // runs. Any exception from the use case ends in Error via mapExceptionToUiError
                // instead of escaping the coroutine.
                _uiState.value = Results.Loading
                changePasswordUseCase(token, newPass, confirmPass)
                _uiState.value = Results.Success(Unit)
            } catch (e : Exception) {
                _uiState.value = Results.Error(mapExceptionToUiError(e))
            }
        }
    }

    // Reset manual del estado
    fun resetState(){
        // Returns only the result flow to Empty; the form values and error messages are left as
        // they are.
        _uiState.value = Results.Empty
    }
}
