package com.jaldeto.android.ui.screens.pet_detail.edit_pet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Single shared instances, so every read of saveButtonLabel or okTextButtonLabel returns the same
 * composable content for a row slot.
 */
internal object ComposableSingletonsEditPetScreenKt {
    val saveButtonLabel: @Composable RowScope.() -> Unit =
        { Text(text = "Guardar mascota", style = MaterialTheme.typography.titleMedium) }
    val okTextButtonLabel: @Composable RowScope.() -> Unit = { Text(text = "OK") }
}
