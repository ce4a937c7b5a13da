/*
 * Draws the login landing screen: a fixed-height top area and a bottom column of actions.
 * Navigation is left to the caller through the two callbacks, so the screen holds no state and
 * uses no view model.
 */
package com.jaldeto.android.ui.screens.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldeto.android.ui.screens.login.ComposableSingletonsLoginMainScreenKt.googleSignInTextLambda
import com.jaldeto.android.ui.screens.login.ComposableSingletonsLoginMainScreenKt.loginBackgroundLambda
import com.jaldeto.android.ui.screens.login.ComposableSingletonsLoginMainScreenKt.noAccountTextLambda
import com.jaldeto.android.ui.screens.login.ComposableSingletonsLoginMainScreenKt.privacyPolicyTextLambda
import com.jaldeto.android.ui.screens.login.ComposableSingletonsLoginMainScreenKt.termsTextLambda
import com.jaldeto.android.ui.screens.login.commons.CustomLoginButton
import com.jaldeto.android.ui.screens.login.commons.LoginBaseScreen

/**
 * Landing screen of the login graph: log in with e-mail or go to register. The app has no Google
 * sign-in, so that button does nothing; the terms and privacy texts have no pages to open.
 */
@Composable
fun LoginMainScreen(
    onLoginIntentRequested: () -> Unit,
    onRegisterIntentRequested: () -> Unit
) {
    // LoginBaseScreen gets a 410 dp height and two slots; the static parts are passed as
    // ready-made lambdas, and only the bottom column, which captures the callbacks, is built here.
    LoginBaseScreen(
        height = 410.dp,
        topContent = loginBackgroundLambda,
        bottomContent = {
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The e-mail button and the register text button pass taps straight to the
                // callbacks; nothing is checked here first.
                CustomLoginButton(buttonText = "Iniciar sesión con correo", onClick = onLoginIntentRequested)
                OutlinedButton(onClick = {}, modifier = Modifier.fillMaxWidth(), content = googleSignInTextLambda)
                TextButton(onClick = onRegisterIntentRequested, content = noAccountTextLambda)
                // Both texts are called as composables inside the Row, so the terms come first,
                // then the privacy policy, with 16 dp between them.
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    termsTextLambda()
                    privacyPolicyTextLambda()
                }
            }
        }
    )
}
