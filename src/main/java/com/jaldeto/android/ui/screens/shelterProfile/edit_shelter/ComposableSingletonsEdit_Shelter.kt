/*
 * Defines two reusable composable lambdas that render fixed text labels inside RowScope content
 * slots.
 */
package com.jaldeto.android.ui.screens.shelterProfile.edit_shelter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Uses the theme's titleMedium style, so this label follows the app typography.
 */
internal val guardarLambda: @Composable RowScope.() -> Unit = { Text("Guardar", style = MaterialTheme.typography.titleMedium) }

/**
 * Has no explicit style, so it takes the surrounding default text style.
 */
internal val okLambda: @Composable RowScope.() -> Unit = { Text("OK") }
