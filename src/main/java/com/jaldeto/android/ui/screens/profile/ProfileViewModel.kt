/*
 * Backs the profile screen: it loads the signed-in user, edits the nickname, uploads a picked
 * avatar to Cloudinary and logs out. uiState tells the screen whether a load or save is running,
 * has finished or has failed. The form state holds the role, name, image URL, picked Uri, bitmap,
 * context and nick-editor flag. Each save builds its request from those form fields, then re-reads
 * the user and copies the name and image back into the form. Each coroutine runs in viewModelScope
 * and turns an exception into Results.Error.
 */
package com.jaldeto.android.ui.screens.profile

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cloudinary.Cloudinary
import com.cloudinary.utils.ObjectUtils
import com.jaldeto.android.Results
import com.jaldeto.android.domain.model.User
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.usecase.login.DeleteTokenUseCase
import com.jaldeto.android.usecase.login.GetUserUseCase
import com.jaldeto.android.usecase.login.UpdateUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val cloudinary: Cloudinary,
    private val getUserUseCase: GetUserUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val deleteTokenUseCase: DeleteTokenUseCase
) : ViewModel(
) {

    /**
     * Starts as Empty; the load launched from init moves it to Loading right away.
     */
    private val _uiState = MutableStateFlow<Results<User>>(Results.Empty)
    private val _updateProfileFormUiState = MutableStateFlow(UpdateProfileFormUiState())
    private val _updateProfileFormUiStateFlow = _updateProfileFormUiState.asStateFlow()

    val uiState: StateFlow<Results<User>>
        get() = _uiState

    val updateProfileFormUiState: StateFlow<UpdateProfileFormUiState>
        get() = _updateProfileFormUiStateFlow

    /**
     * The user is fetched as soon as the ViewModel is created, so the form has a role and image
     * before any edit.
     */
    init {
        onGetUserAuth()
    }

    fun onGetUserAuth() {
        viewModelScope.launch {
            try {
                _uiState.value = Results.Loading
                val user = getUserUseCase()
                // Copies the role, name and image into the form, because updateUser and
                // updateUserImage read them from there instead of from uiState.
                _updateProfileFormUiState.update {
                    it.copy(
                        rol = user.role,
                        name = user.name,
                        image = user.image
                    )
                }
                _uiState.value = Results.Success(user)
            } catch (exception: Exception) {
                // Any failure, from the use case or from the form update, ends here as a mapped UI
                // error.
                _uiState.value = Results.Error(exception.mapExceptionToUiError())
            }
        }
    }

    fun updateUser(name: String) {
        viewModelScope.launch {
            try {
                _uiState.value = Results.Loading
                // The role and the current image come from the form state filled by onGetUserAuth,
                // so only the name changes.
                val role = _updateProfileFormUiState.value.rol
                updateUserUseCase.invoke(
                    name = name,
                    role = role,
                    imageUrl = _updateProfileFormUiState.value.image
                )
                // The user is fetched again after saving, so the screen shows the stored values
                // and not only what was typed.
                val user = getUserUseCase()
                // Keeps the form in step, so the next nick or avatar update sends the saved values.
                _updateProfileFormUiState.update { it.copy(name = user.name, image = user.image) }
                // Runs only after a successful save and re-read; if either throws, the nick editor
                // stays open and the error is shown.
                updateShowEditNick(false)
                _uiState.value = Results.Success(user)
            } catch (exception: Exception) {
                _uiState.value = Results.Error(exception.mapExceptionToUiError())
            }
        }
    }

    /**
     * Only stores the picked Uri; the upload waits for updateImageBitmap.
     */
    fun updateImage(image: Uri) {
        _updateProfileFormUiState.update { currentState ->
            currentState.copy(
                profileImageUri = image
            )
        }
    }

    fun updateImageBitmap(image: Bitmap) {
        _updateProfileFormUiState.update { currentState ->
            currentState.copy(
                bitmap = image
            )
        }
        // The upload starts as soon as the bitmap is stored, so updateImage and setContext must
        // already have been called.
        updateUserImage()
    }

    fun setContext(context: Context) {
        _updateProfileFormUiState.update { currentState ->
            currentState.copy(
                context = context
            )
        }
    }

    /**
     * Unlike updateUser, this sets no Loading state, so uiState keeps the previous user until the
     * new one arrives or an error replaces it.
     */
    fun updateUserImage() {
        viewModelScope.launch {
            try {
                // If setContext was never called, the !! throws inside the try, so the call ends
                // in Results.Error without contacting the server.
                val url = uploadImage(
                    filePath = updateProfileFormUiState.value.profileImageUri,
                    bitmap = updateProfileFormUiState.value.bitmap,
                    context = updateProfileFormUiState.value.context!!
                )
                val name = _updateProfileFormUiState.value.name
                val role = _updateProfileFormUiState.value.rol
                // The new URL is saved together with the name and role held in the form, so those
                // fields keep their stored values.
                updateUserUseCase.invoke(
                    name = name,
                    role = role,
                    imageUrl = url
                )
                val user = getUserUseCase()
                // Keeps the form in step, so the next nick or avatar update sends the saved values.
                _updateProfileFormUiState.update { it.copy(name = user.name, image = user.image) }
                _uiState.value = Results.Success(user)
            } catch (exception: Exception) {
                _uiState.value = Results.Error(exception.mapExceptionToUiError())
            }
        }
    }


    /**
     * Every failure, including a null Uri, a missing stream or a missing "secure_url", is logged
     * and thrown on, so the stored image is never replaced by an empty URL.
     */
    suspend fun uploadImage(filePath: Uri?, bitmap: Bitmap?, context: Context): String {
        // Opening the stream and uploading both block, so they run on the IO dispatcher and the
        // caller only suspends.
        return withContext(Dispatchers.IO) {
            try {
                val inputStream = context.contentResolver.openInputStream(filePath!!)
                    ?: throw Exception("InputStream is null")

                // use closes the stream whether the upload returns or throws.
                val uploadResult = inputStream.use { cloudinary.uploader().upload(it, ObjectUtils.emptyMap()) }
                val imageUrl = uploadResult["secure_url"] as String

                Log.d("Upload", "Image URL: $imageUrl")
                imageUrl
            } catch (e: Exception) {
                Log.e("Upload", "Upload failed: ${e.message}")
                throw e
            }
        }
    }

    /**
     * Only toggles the flag that decides whether the nick editor is shown.
     */
    fun updateShowEditNick(show: Boolean) {
        _updateProfileFormUiState.update { currentState ->
            currentState.copy(
                showEditNick = show
            )
        }
    }

    /**
     * onLoggedOut runs only once the session is deleted, so a restarted app finds no session.
     */
    fun logout(onLoggedOut: () -> Unit) {
        viewModelScope.launch {
            try {
                _uiState.value = Results.Loading
                // If deleting the session throws, onLoggedOut is skipped and the screen shows the
                // error instead.
                deleteTokenUseCase()
                onLoggedOut()
            } catch (exception: Exception) {
                _uiState.value = Results.Error(exception.mapExceptionToUiError())
            }
        }
    }

}
