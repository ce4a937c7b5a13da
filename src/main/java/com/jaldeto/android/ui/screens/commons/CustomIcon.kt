/*
 * Draws an ImageItem's picture as a round, tappable icon. A faintly tinted circular Box handles
 * sizing, clipping and clicks, and a cropped Image fills it. Tapping passes the same item back to
 * the caller's callback.
 */
package com.jaldeto.android.ui.screens.commons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jaldeto.android.ui.screens.home.ImageItem

@Composable
fun CustomIcon(
    item: ImageItem,
    size: Dp = 100.dp,
    onItemClick: (ImageItem) -> Unit
) {
    // Order matters here: clip comes before background and clickable, so both the 10%-alpha
    // primary tint and the click ripple are drawn inside the circle rather than the square bounds.
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f))
            .clickable { onItemClick(item) },
        contentAlignment = Alignment.Center
    ) {
        // Takes the same size as the Box. Crop scales the painter to cover that square, so
        // non-square pictures are trimmed rather than letterboxed. The item's label doubles as the
        // accessibility text.
        Image(
            painter = item.painter,
            contentDescription = item.label,
            modifier = Modifier
                .size(size)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}
