package com.jaldeto.android.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Light scheme built on the app's red; white text stays readable on it.
private val LightColors = lightColorScheme(
    primary = red,
    onPrimary = Color.White,
    primaryContainer = redLight,
    onPrimaryContainer = Color.Black,
    secondary = red,
    onSecondary = Color.White,
)

@Composable
fun QuariNoAndroidTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = LightColors, content = content)
}
