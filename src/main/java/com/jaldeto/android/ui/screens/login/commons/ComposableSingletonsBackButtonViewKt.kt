/*
 * Holds a reusable composable lambda that draws BackButtonView with an empty click handler and a
 * string-resource description.
 */
package com.jaldeto.android.ui.screens.login.commons

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jaldeto.android.R

internal val backButtonViewContent: @Composable () -> Unit = {
    BackButtonView(onClick = {}, contentDescription = stringResource(R.string.atr_s))
}
