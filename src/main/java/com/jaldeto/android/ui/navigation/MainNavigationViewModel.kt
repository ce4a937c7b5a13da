/*
 * Holds the main screen's navigation state as a read-only StateFlow: six tabs, the selected tab,
 * whether the top bar shows, and the user's role. On creation it fetches the role in
 * viewModelScope and merges it into the state, so rolUser reads "adopter" until that call returns.
 * Tab changes go through setSelectedTab, which updates the selection and the top-bar flag in one
 * emission.
 */
package com.jaldeto.android.ui.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeto.android.ui.screens.commons.scaffold.NavigationOptions
import com.jaldeto.android.usecase.login.GetUserRolUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainNavigationViewModel @Inject constructor(
    private val getUserRolUseCase: GetUserRolUseCase,
) : ViewModel(){

    data class MainNavigationState(
        val tabs: List<NavigationOptions> = listOf(
            NavigationOptions.HOME,
            NavigationOptions.MAPS,
            NavigationOptions.SHELTER,
            NavigationOptions.SEARCH,
            NavigationOptions.FAVORITE,
            NavigationOptions.PROFILE
        ),
        val selectedTab: NavigationOptions = NavigationOptions.HOME,
        val isTopBarVisible: Boolean = selectedTab.isTopBarVisible,
        val rolUser: String = "adopter",
    )

    private val _uiState = MutableStateFlow(MainNavigationState())
    val uiState: StateFlow<MainNavigationState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val rol = getUserRolUseCase()
            // Only rolUser is replaced, so a tab chosen before the role arrives is kept.
            _uiState.value = _uiState.value.copy(rolUser = rol)
        }
    }

    fun setSelectedTab(tab: NavigationOptions) {
        // The flag is set explicitly because copy keeps the old isTopBarVisible; its default from
        // selectedTab applies only when the state is first constructed.
        _uiState.value = _uiState.value.copy(
            selectedTab = tab,
            isTopBarVisible = tab.isTopBarVisible
        )
    }
}
