/*
 * A Material text button showing a back arrow followed by a text label, both in the theme's
 * primary color, and a preview that places it in a top app bar's navigation slot. The single
 * contentDescription string serves as both the icon's accessibility description and the visible
 * label.
 */
package com.jaldeto.android.ui.screens.login.commons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jaldeto.android.R

/**
 * The default for contentDescription is resolved at composition time, so it follows the current
 * locale. Passing a different value changes the visible text as well as the icon description.
 */
@Composable
fun BackButtonView(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String = stringResource(R.string.atr_s),
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        contentPadding = ButtonDefaults.TextButtonContentPadding
    ) {
        // The auto-mirrored arrow flips in right-to-left layouts, and IconSize keeps it at the
        // standard size for a button icon.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = contentDescription,
            modifier = Modifier.size(ButtonDefaults.IconSize),
            tint = MaterialTheme.colorScheme.primary
        )
        // IconSpacing keeps the gap between icon and label the same as other Material buttons with
        // a leading icon.
        Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
        Text(
            text = contentDescription,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * The opt-in is needed for TopAppBar. The 4 dp start padding in the preview shows how the button
 * sits in the navigation slot.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
private fun BackButtonViewImproved_Preview() {
    MaterialTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        BackButtonView(
                            onClick = {},
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    })
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
            }
        }
    }
}
