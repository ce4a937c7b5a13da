package com.jaldeto.android.ui.screens.login.register_shelter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jaldeto.android.R

/**
 * Slot content for a button row: the submit label comes from string resources, while the info
 * label is fixed text.
 */
internal val buttonSubmitButton: @Composable RowScope.() -> Unit = { Text(text = stringResource(id = R.string.continuar), style = MaterialTheme.typography.titleMedium)}
internal val buttonInfoButton: @Composable RowScope.() -> Unit = { Text (text = "OK") }
