/*
 * Keeps onboarding progress in one state flow that holds the current page and a flag meaning the
 * user has finished onboarding. Next moves from FIRST to SECOND to THIRD, and skip sets the flag
 * from any page. Nothing here resets the flag or moves back a page.
 */
package com.jaldeto.android.ui.screens.login.onboarding

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class OnBoardingViewModel @Inject constructor(): ViewModel() {

    private val _uiState = MutableStateFlow(OnBoardingUiState())
    val uiState = _uiState.asStateFlow()

    fun onNextButtonClicked() {
        when (uiState.value.page) {
            OnBoardingPages.FIRST_PAGE -> {
                _uiState.value = uiState.value.copy(
                    page = OnBoardingPages.SECOND_PAGE
                )
            }
            OnBoardingPages.SECOND_PAGE -> {
                _uiState.value = uiState.value.copy(
                    page = OnBoardingPages.THIRD_PAGE
                )
            }
            // Next on the last page sets the same flag as skip and leaves page at THIRD_PAGE.
            OnBoardingPages.THIRD_PAGE -> {
                _uiState.value = uiState.value.copy(
                    isSkipButtonClicked = true
                )
            }
        }
    }

    fun onSkipButtonClicked() {
        _uiState.value = uiState.value.copy(
            isSkipButtonClicked = true
        )
    }

    /**
     * Starts on the first page with the flag false.
     */
    data class OnBoardingUiState(
        val page: OnBoardingPages = OnBoardingPages.FIRST_PAGE,
        val isSkipButtonClicked: Boolean = false
    )
}
