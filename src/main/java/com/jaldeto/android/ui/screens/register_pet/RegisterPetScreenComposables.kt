/*
 * Keeps two button label composables as top-level values, so each lambda is built once and reused.
 */
package com.jaldeto.android.ui.screens.register_pet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The label takes the titleMedium style from the current MaterialTheme.
 */
internal val saveButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Guardar mascota",
        style = MaterialTheme.typography.titleMedium
    )
}

internal val okTextButtonLabel: @Composable RowScope.() -> Unit = {
    Text("OK")
}
