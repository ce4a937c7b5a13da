/*
 * Holds the edit-shelter form state as one immutable value: each input's text with an error flag,
 * some with an error message, plus password visibility toggles, a chosen profile image and
 * coordinates. As a data class it offers copy(), which changes named fields and keeps the rest.
 */
package com.jaldeto.android.ui.screens.shelterProfile.edit_shelter

import android.net.Uri

/**
 * Defaults describe an empty form with no errors, no image and coordinates 0.0, 0.0; no flag and
 * message pair is kept in sync here.
 */
data class EditShelterFormUiState(
    val address: String = "",
    val addressErrorMessage: String = "",
    val isAddressError: Boolean = false,
    val phone: String = "",
    val phoneErrorMessage: String = "",
    val isPhoneError: Boolean = false,
    val description: String = "",
    val isDescriptionError: Boolean = false,
    val policy: String = "",
    val isPolicyError: Boolean = false,
    val web: String = "",
    val isWebError: Boolean = false,
    val username: String = "",
    val usernameErrorMessage: String = "",
    val isUsernameError: Boolean = false,
    val email: String = "",
    val emailErrorMessage: String = "",
    val isEmailError: Boolean = false,
    val password: String = "",
    val isPasswordError: Boolean = false,
    val confirmPassword: String = "",
    val isConfirmPasswordError: Boolean = false,
    val passwordMismatchError: Boolean = false,
    val passwordVisible: Boolean = false,
    val confirmPasswordVisible: Boolean = false,
    val profileImageUri: Uri? = null,
    val longitude: Double = 0.0,
    val latitude: Double = 0.0
)
