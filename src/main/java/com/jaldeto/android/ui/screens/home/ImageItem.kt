/*
 * Holds a label, a name and a Compose Painter as one value.
 */
package com.jaldeto.android.ui.screens.home

import androidx.compose.ui.graphics.painter.Painter

data class ImageItem(
    val label: String,
    val painter : Painter,
    val name : String,
)
