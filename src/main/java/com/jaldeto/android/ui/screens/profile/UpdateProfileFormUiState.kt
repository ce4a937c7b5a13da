/*
 * Holds the profile edit form's state; every property except context is a var, so it can change in
 * place as well as through copy.
 */
package com.jaldeto.android.ui.screens.profile

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap

data class UpdateProfileFormUiState(
    val context: Context? = null,
    var profileImageUri: Uri? = null,
    var bitmap: Bitmap? = null,
    var imageBitmap: ImageBitmap? = null,
    var showEditNick: Boolean = false,
    var rol: String = "",
    var name: String = "",
    var image: String = ""
)
