/*
 * Defines a top-level composable RowScope lambda that renders a fixed forgot-password label.
 */
package com.jaldeto.android.ui.screens.login.email

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val forgotPasswordTextLambda: @Composable RowScope.() -> Unit = {
    Text("¿He olvidado la contraseña?")
}
