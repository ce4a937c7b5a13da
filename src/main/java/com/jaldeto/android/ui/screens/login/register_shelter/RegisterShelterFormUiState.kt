/*
 * Holds one snapshot of a shelter registration form: each field's text, its error flag and
 * message, password and code visibility toggles, the chosen profile image and a Context. Every
 * property has a default, so a blank form is built with no arguments. Updates that go through
 * copy() produce a new snapshot with the changed values.
 */
package com.jaldeto.android.ui.screens.login.register_shelter

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap

/**
 * As data class properties, bitmap, imageBitmap and context all count in equals and hashCode.
 * bitmap and imageBitmap are var, so they can be reassigned in place, without copy().
 */
data class RegisterShelterFormUiState(
    // code
    val code: String = "",
    val isCodeError: Boolean = false,
    val codeErrorMessage: String = "",
    val codeMismatchError: Boolean = false,
    val codeVisible: Boolean = false,
    // address
    val address: String = "",
    val addressErrorMessage: String = "",
    val isAddressError: Boolean = false,
    // phone
    val phone: String = "",
    val phoneErrorMessage: String = "",
    val isPhoneError: Boolean = false,
    // description
    val description: String = "",
    val isDescriptionError: Boolean = false,
    // policy
    val policy: String = "",
    val isPolicyError: Boolean = false,
    // web
    val web: String = "",
    val isWebError: Boolean = false,
    // username
    val username: String = "",
    val usernameErrorMessage: String = "",
    val isUsernameError: Boolean = false,
    // email
    val email: String = "",
    val emailErrorMessage: String = "",
    val isEmailError: Boolean = false,
    // password
    val password: String = "",
    val isPasswordError: Boolean = false,
    // repeat password
    val confirmPassword: String = "",
    val isConfirmPasswordError: Boolean = false,
    val passwordMismatchError: Boolean = false,
    // password visibility
    val passwordVisible: Boolean = false,
    val confirmPasswordVisible: Boolean = false,
    // image
    val profileImageUri: Uri? = null,
    // bitmap
    var bitmap : Bitmap? = null,
    var imageBitmap: ImageBitmap? = null,
    // context
    val context: Context? = null,
)
