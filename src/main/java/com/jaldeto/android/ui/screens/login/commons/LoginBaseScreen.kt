package com.jaldeto.android.ui.screens.login.commons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldeto.android.ui.theme.red

/**
 * Two-slot layout of the login screens: a red header of the given height (LoginBackgroundContent
 * draws white text on it) and a rounded lower panel that holds the form or texts. The panel
 * overlaps the header by 24dp, and by more on short screens so it keeps at least half the height.
 */
@Composable
fun LoginBaseScreen(
    height: Dp,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    topContent: @Composable () -> Unit = loginBaseScreenFirstEmptyContent,
    bottomContent: @Composable () -> Unit = loginBaseScreenSecondEmptyContent,
) {
    BoxWithConstraints(modifier = modifier.fillMaxSize().background(red)) {
        Box(modifier = Modifier.fillMaxWidth().height(height)) { topContent() }
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(maxOf(maxHeight - height + 24.dp, maxHeight / 2))
                .background(backgroundColor, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
        ) { bottomContent() }
    }
}
