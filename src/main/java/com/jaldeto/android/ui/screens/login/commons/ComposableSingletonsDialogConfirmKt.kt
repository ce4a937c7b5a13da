/*
 * Holds a shared RowScope composable lambda that renders the literal text OK as button content.
 */
package com.jaldeto.android.ui.screens.login.commons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val dialogConfirmButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "OK")
}
