/*
 * Builds the login flow as a Compose navigation graph whose starting screen depends on the state
 * held by RootViewModel. While that state reports loading, only a progress spinner is drawn. Once
 * loading ends, the NavHost starts at onboarding or at the main login screen. Every screen
 * receives lambdas that either push a route onto the shared navController or pop it. The flow
 * leaves this graph only through onLoginSuccess, which the role-choice and shelter-registration
 * screens call.
 */
package com.jaldeto.android.ui.navigation.nav

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navDeepLink
import com.jaldeto.android.ui.navigation.AdopterShelter
import com.jaldeto.android.ui.navigation.LoginEmail
import com.jaldeto.android.ui.navigation.LoginMain
import com.jaldeto.android.ui.navigation.LoginOnBoarding
import com.jaldeto.android.ui.navigation.LoginRegister
import com.jaldeto.android.ui.navigation.RecoveryPasswordEmail
import com.jaldeto.android.ui.navigation.RegisterShelter
import com.jaldeto.android.ui.navigation.ResetPassword
import com.jaldeto.android.ui.navigation.RootViewModel
import com.jaldeto.android.ui.screens.login.LoginMainScreen
import com.jaldeto.android.ui.screens.login.adopter_or_shelter.AdopterShelterScreen
import com.jaldeto.android.ui.screens.login.email.LoginEmailScreen
import com.jaldeto.android.ui.screens.login.onboarding.OnBoardingScreen
import com.jaldeto.android.ui.screens.login.recovery_password.RecoveryPasswordEmailScreen
import com.jaldeto.android.ui.screens.login.register.LoginRegisterScreen
import com.jaldeto.android.ui.screens.login.register_shelter.RegisterShelterScreen
import com.jaldeto.android.ui.screens.login.reset_password.ResetPasswordScreen

@Composable
fun LoginNavigation(
    model: RootViewModel = hiltViewModel(),
    onLoginSuccess: () -> Unit
) {
    // Remembered so that one controller and its back stack survive recomposition. Every navigation
    // lambda below captures this same instance.
    val navController = rememberNavController()
    // collectAsState recomposes this function each time uiState emits, which is how the spinner
    // gives way to the NavHost.
    val uiState by model.uiState.collectAsState()

    // The NavHost is not composed while loading, so the start destination is chosen only after
    // isOnBoardingRequired is known.
    if (uiState.isLoading) {
        CircularProgressIndicator()
    } else {
        val startDestination = if (uiState.isOnBoardingRequired) {
            LoginOnBoarding
        } else {
            LoginMain
        }

        NavHost(
            navController = navController,
            startDestination = startDestination
        ) {
            // Skipping onboarding pushes LoginMain without removing onboarding, so the back action
            // returns to the onboarding screen.
            composable<LoginOnBoarding> {
                OnBoardingScreen(
                    onSkipOnBoardingScreen = {
                        navController.navigate(LoginMain)
                    }
                )
            }
            composable<LoginMain> {
                LoginMainScreen(
                    onLoginIntentRequested = { navController.navigate(LoginEmail) },
                    onRegisterIntentRequested = { navController.navigate(LoginRegister) }
                )
            }
            // On success AdopterShelter is pushed on top, leaving LoginEmail underneath it on the
            // back stack.
            composable<LoginEmail> {
                LoginEmailScreen(
                    onBackButtonClick = { navController.popBackStack() },
                    onLoginSuccess = { navController.navigate(AdopterShelter) },
                    onForgotPasswordClick = {
                        navController.navigate(RecoveryPasswordEmail)
                    }
                )
            }
            composable<RecoveryPasswordEmail> {
                RecoveryPasswordEmailScreen(
                    onBackButtonClick = { navController.popBackStack() }
                )
            }

            // The {token} segment of a matching link becomes the "token" argument. For example, a
            // link ending in /reset-password/abc yields "abc".
            composable<ResetPassword>(
                deepLinks = listOf(
                    navDeepLink {
                        uriPattern =
                            "https://app.example/api/v1/auth/reset-password/{token}"
                    }
                )
            ) { backStackEntry ->
                val token = backStackEntry.arguments?.getString("token") ?: ""
                // When the argument is absent, the screen receives an empty string rather than
                // null.
                ResetPasswordScreen(
                    onBackButtonClick = { navController.popBackStack() },
                    onChangePasswordSuccess = { navController.navigate(LoginEmail) },
                    idToken = token
                )
            }
            composable<LoginRegister>(
                deepLinks = listOf(
                    navDeepLink {
                        // Links fill the "id" argument. Opening this route from LoginMain carries
                        // no id, so verifyAccountId is null.
                        uriPattern = "https://app.example/api/v1/auth/verify-account/{id}"
                    }
                )
            ) { backStackEntry ->
                val verifyAccountId = backStackEntry.arguments?.getString("id")
                // idLoginToken is passed on as nullable, so the screen must handle both the
                // deep-link case and the plain registration case.
                LoginRegisterScreen(
                    onBackButtonClick = {
                        navController.popBackStack()
                    },
                    onRegisterSuccess = {
                        navController.popBackStack()
                        navController.navigate(LoginEmail)
                    },
                    idLoginToken = verifyAccountId
                )
            }
            composable<AdopterShelter> {
                AdopterShelterScreen(
                    onCheckRoleSuccess = {
                        navController.popBackStack()
                        onLoginSuccess()
                    },
                    registerShelter = {
                        navController.navigate(RegisterShelter)
                    }
                )
            }
            composable<RegisterShelter>() {
                // Unlike the role screen, success here calls onLoginSuccess without popping
                // RegisterShelter first.
                RegisterShelterScreen(
                    onBackButtonClick = { navController.popBackStack() },
                    onRegisterSuccess = { onLoginSuccess() }
                )
            }
        }
    }
}
