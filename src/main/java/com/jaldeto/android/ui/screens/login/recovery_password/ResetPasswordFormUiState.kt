/*
 * Holds one immutable snapshot of the recovery form, whose defaults describe an empty, error-free,
 * idle form.
 */
package com.jaldeto.android.ui.screens.login.recovery_password

data class ResetPasswordFormUiState(
    val email: String = "",
    val isEmailError: Boolean = false,
    val emailErrorMessage: String = "",
    val isLoading: Boolean = false
)
