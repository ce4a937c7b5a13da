/*
 * Serializable singleton with no properties, shaped to serve as an argument-free navigation route.
 */
package com.jaldeto.android.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object Home
