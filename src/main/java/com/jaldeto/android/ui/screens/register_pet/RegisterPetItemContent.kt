/*
 * Draws one chosen pet image as a lazy list item by looking up its Bitmap by index and showing it
 * as an 80 dp thumbnail.
 */
package com.jaldeto.android.ui.screens.register_pet

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

internal class RegisterPetItemContent(
    private val items: List<Bitmap>
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The label counts from one, so index 0 reads "Pet image 1".
        Image(
            items[index].asImageBitmap(),
            "Pet image ${index + 1}",
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
    }
}
