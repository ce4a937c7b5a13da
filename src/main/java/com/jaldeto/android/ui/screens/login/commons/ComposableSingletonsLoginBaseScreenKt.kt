/*
 * Holds two separate composable lambdas that both render nothing, usable as empty content slots.
 */
package com.jaldeto.android.ui.screens.login.commons

import androidx.compose.runtime.Composable

internal val loginBaseScreenFirstEmptyContent: @Composable () -> Unit = {}

internal val loginBaseScreenSecondEmptyContent: @Composable () -> Unit = {}
