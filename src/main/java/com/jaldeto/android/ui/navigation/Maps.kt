/*
 * An argument-free serializable object, usable as a navigation route key.
 */
package com.jaldeto.android.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object Maps
