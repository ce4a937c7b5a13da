/*
 * Holds shared composable lambdas: one renders LoginBackgroundContent with true and empty content,
 * the other nothing.
 */
package com.jaldeto.android.ui.screens.login.commons

import androidx.compose.runtime.Composable

internal val loginBackgroundContentPreview: @Composable () -> Unit = {
    LoginBackgroundContent(true) {}
}

internal val loginBackgroundEmptyContent: @Composable () -> Unit = {}
