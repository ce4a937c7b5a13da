package com.jaldeto.android.ui.screens.login.reset_password

/*
 * Archivo: ResetPasswordFormState.kt
 * Propósito: modelo de estado UI de la pantalla de restablecimiento de contraseña.
 * Contiene campos, mensajes de error y flags de visibilidad.
 */

data class ResetPasswordFormState(
    // Campos de entrada y estados de validación
    val password : String = "",
    val passwordErrorMessage : String = "",
    val isPasswordVisible : Boolean = false,
    val isPasswordError : Boolean = false,
    val passwordCheck : String = "",
    val passwordCheckErrorMessage : String = "",
    val isPasswordCheckVisible : Boolean = false,
    val isPasswordCheckError : Boolean = false
)
