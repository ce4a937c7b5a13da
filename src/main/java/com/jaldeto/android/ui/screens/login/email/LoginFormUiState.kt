/*
 * Holds an immutable snapshot of the login form, with every field defaulting to empty or false;
 * the view model replaces it through copy.
 */
package com.jaldeto.android.ui.screens.login.email

data class LoginFormUiState(
    val email: String = "",
    val password: String = "",
    val isPasswordVisible: Boolean = false,
    val isEmailError: Boolean = false,
    val emailErrorMessage: String = "",
    val isPasswordError: Boolean = false,
    val passwordErrorMessage: String = "",
    val isLoading: Boolean = false
)
