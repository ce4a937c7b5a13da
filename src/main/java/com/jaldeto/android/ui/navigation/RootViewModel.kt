/*
 * Works out the app's starting state once, when the view model is created. The init coroutine
 * reads the autologin flag, the user role and the stored token, validates the token, and then
 * publishes one RootState that ends loading and says whether the user is logged in. Observers read
 * uiState, which reports isLoading true until that coroutine finishes.
 */
package com.jaldeto.android.ui.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeto.android.usecase.login.GetTokenUseCase
import com.jaldeto.android.usecase.login.GetUserRolUseCase
import com.jaldeto.android.usecase.login.IsAutologinUseCase
import com.jaldeto.android.usecase.login.ValidateTokenUseCase
import com.jaldeto.android.usecase.login.ValidateTokenUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RootViewModel @Inject constructor(
    private val isAutologinUseCase: IsAutologinUseCase,
    private val getUserRolUseCase: GetUserRolUseCase,
    private val getTokenUseCase: GetTokenUseCase,
    private val validateTokenUseCase: ValidateTokenUseCase,
    private val validateTokenUserUseCase: ValidateTokenUserUseCase
) : ViewModel() {

    /**
     * This is written only inside this class, and uiState exposes it as a read-only StateFlow.
     */
    private val _uiState = MutableStateFlow(RootState())
    val uiState: StateFlow<RootState> = _uiState

    init {
        viewModelScope.launch {
            var isLoggedIn = isAutologinUseCase()
            val role = getUserRolUseCase()
            val isOnBoardingRequired = true
            // A role of pending overrides autologin, so such users come out logged out.
            if (role == "pending"){
                isLoggedIn = false
            }

            // Autologin logic
            val token = getTokenUseCase()
            try {
                if (token != "") {
                    validateTokenUserUseCase(token, false)
                }
                // Reached when the token is empty or validation returned without throwing; the
                // logged-in value then comes from autologin and role.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    isLoggedIn = isLoggedIn,
                    isOnBoardingRequired = isOnBoardingRequired
                )
                return@launch
            } catch (e: Exception) {
                // Reached only when validation threw: the call is repeated with the flag set to
                // true, and the state below then marks the user logged out.
                validateTokenUserUseCase(token, true)
            }
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                isLoggedIn = false,
                isOnBoardingRequired = isOnBoardingRequired
            )
        }
    }

    fun logout() {
        viewModelScope.launch {
        }
    }

    data class RootState(
        val isLoading: Boolean = true,
        val isLoggedIn: Boolean = false,
        val isOnBoardingRequired: Boolean = false
    )
}
