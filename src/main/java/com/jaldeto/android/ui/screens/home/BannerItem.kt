/*
 * Holds a title paired with a Compose Painter as one immutable value.
 */
package com.jaldeto.android.ui.screens.home

import androidx.compose.ui.graphics.painter.Painter

data class BannerItem(
    val title: String,
    val painter: Painter
)
