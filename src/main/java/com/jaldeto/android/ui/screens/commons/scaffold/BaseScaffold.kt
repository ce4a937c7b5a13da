/*
 * Maps a screen's Results state to what a Scaffold shows, so each screen writes only its Success
 * content. The Scaffold's inner padding is applied here to the spinner and error boxes and handed
 * to content in the Success case, since content lays itself out.
 */
package com.jaldeto.android.ui.screens.commons.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldeto.android.Results

/**
 * Shows a screen's Results<T>: a centred spinner while loading, the error's message, nothing while
 * Empty (the screen has not asked for data yet) and the content with the data on Success.
 */
@Composable
fun <T> BaseScaffold(
    uiState: Results<T>,
    modifier: Modifier = Modifier,
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues, T) -> Unit
) {
    // contentWindowInsets decides the padding the lambda receives; with the default, content stays
    // clear of the system bars.
    Scaffold(modifier = modifier, contentWindowInsets = contentWindowInsets) { padding ->
        when (uiState) {
            is Results.Loading -> Box(Modifier.fillMaxSize().padding(padding), Alignment.Center) {
                // Indeterminate spinner, because Loading carries no progress value.
                CircularProgressIndicator()
            }
            is Results.Error -> Box(Modifier.fillMaxSize().padding(padding), Alignment.Center) {
                // uiState.error.message goes straight into Text, so the error must expose a
                // non-null String message.
                Text(
                    text = uiState.error.message,
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center
                )
            }
            is Results.Empty -> Unit
            is Results.Success -> content(padding, uiState.data)
        }
    }
}
