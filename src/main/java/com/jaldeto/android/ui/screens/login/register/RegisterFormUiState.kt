package com.jaldeto.android.ui.screens.login.register

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap

/**
 * Defaults describe an empty form with no errors, hidden passwords and no image. copy() is
 * shallow, so the Context, Uri and Bitmap objects are shared between states. The var image fields
 * still count in equals() and hashCode().
 */
data class RegisterFormUiState(
    val context: Context? = null,
    val username: String = "",
    val email: String = "",
    val password: String = "",
    val passwordConfirm: String = "",

    // Mensagens de erro de campos
    val isUsernameError: Boolean = false,
    val usernameErrorMessage: String = "",
    val isEmailError: Boolean = false,
    val emailErrorMessage: String = "",
    val isPasswordError: Boolean = false,
    val isPasswordConfirmError: Boolean = false,
    val passwordErrorMessage: String = "", // Mensagem de erro para senha
    val passwordConfirmErrorMessage: String = "", // Mensagem de erro para confirmação
    val isConfirmPasswordError: Boolean = false,
    val passwordMismatchError: Boolean = false,

    // Visibilidade e confirmação
    val isPasswordVisible: Boolean = false,
    val isPasswordConfirmVisible: Boolean = false,
    val passwordVisible: Boolean = false,
    val confirmPasswordVisible: Boolean = false,

    // Imagem de perfil
    var profileImageUri: Uri? = null,
    var bitmap: Bitmap? = null,
    var imageBitmap: ImageBitmap? = null,

    // Estado de carregamento geral
    val isLoading: Boolean = false,
)
