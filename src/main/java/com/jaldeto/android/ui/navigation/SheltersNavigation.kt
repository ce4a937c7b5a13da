/*
 * Serializable argument-free object that can serve as a type-safe navigation route.
 */
package com.jaldeto.android.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object SheltersNavigation
