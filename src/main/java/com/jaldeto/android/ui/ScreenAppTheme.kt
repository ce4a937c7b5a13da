/*
 * Wraps composable content in QuariNoAndroidTheme and a Surface that fills the available space,
 * painted with the theme's background color.
 */
package com.jaldeto.android.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldeto.android.ui.theme.QuariNoAndroidTheme

@Composable
fun ScreenAppTheme(content: @Composable () -> Unit) {
    QuariNoAndroidTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            // The content is drawn inside the Surface, so it sits on the background color across
            // the Surface's full-size bounds.
            content()
        }
    }
}
