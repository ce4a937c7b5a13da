/*
 * Holds a serializable route object with no arguments for the Search destination.
 */
package com.jaldeto.android.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object Search
