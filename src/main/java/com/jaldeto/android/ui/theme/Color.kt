package com.jaldeto.android.ui.theme

import androidx.compose.ui.graphics.Color

// The app's red.
val red = Color(0xFFD32F2F)
val redLight = Color(0xFFEF9A9A)
