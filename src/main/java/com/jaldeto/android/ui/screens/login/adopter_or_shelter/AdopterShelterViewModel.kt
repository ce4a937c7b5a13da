/*
 * Drives one screen state, a StateFlow of Results<User> that moves from Empty to Loading and then
 * to Success or Error. Each action launches in viewModelScope and re-reads the user through
 * getUserUseCase. onGetUserAuth then fetches a Firebase token and sends it with the user id.
 * updateProfileAdopter instead saves the role "adopter". Any exception in any step becomes Error
 * through mapExceptionToUiError.
 */
package com.jaldeto.android.ui.screens.login.adopter_or_shelter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jaldeto.android.Results
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.domain.model.User
import com.jaldeto.android.usecase.SendTokenToBackend
import com.jaldeto.android.usecase.login.GetFirebaseTokenUseCase
import com.jaldeto.android.usecase.login.GetUserUseCase
import com.jaldeto.android.usecase.login.UpdateUserUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AdopterShelterViewModel @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val getFirebaseTokenUseCase: GetFirebaseTokenUseCase,
    private val sendTokenToBackend: SendTokenToBackend
): ViewModel(){

    // StateFlows de UI
    private val _uiState: MutableStateFlow<Results<User>> = MutableStateFlow(Results.Empty)
    /**
     * A read-only view of the same flow, so only this class can change the state.
     */
    val uiState: StateFlow<Results<User>> get() = _uiState

    // Loads the authenticated user and sends the Firebase token to the backend
    fun onGetUserAuth(){
        viewModelScope.launch {
            try {
                // Loading is set before any suspending call, so observers see progress at once.
                _uiState.value = Results.Loading
                val user = getUserUseCase()
                val token = getFirebaseTokenUseCase()
                sendTokenToBackend(user.id, token)
                // Success is published only after the token has been sent, so a failure in any of
                // the three calls emits Error and never the user.
                _uiState.value = Results.Success(user)
            }catch (e: Exception){
                _uiState.value = Results.Error(e.mapExceptionToUiError())
            }
        }
    }

    // This updates the profile
    fun updateProfileAdopter(){
        viewModelScope.launch {
            try {
                _uiState.value = Results.Loading
                val user = getUserUseCase()
                // The stored name and image are passed back unchanged, so only the role differs.
                updateUserUseCase(user.name, "adopter", user.image)

                // Update the local state
                val updatedUser = user.copy(
                    name = user.name,
                    role = "adopter"
                )

                // The emitted user is the locally built copy, not a fresh read from
                // getUserUseCase.
                _uiState.value = Results.Success(updatedUser)
            }catch (e: Exception){
                _uiState.value = Results.Error(e.mapExceptionToUiError())
            }
        }
    }

    fun resetState() {
        // This does not cancel launched work, so a coroutine still running can later overwrite
        // Empty.
        _uiState.value = Results.Empty
    }
}
