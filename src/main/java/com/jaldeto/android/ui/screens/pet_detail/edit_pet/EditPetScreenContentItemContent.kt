/*
 * Renders the bitmap at a given index of a fixed list as the body of a lazy list item: an 80 dp
 * thumbnail, cropped to fill and clipped to 8 dp rounded corners.
 */
package com.jaldeto.android.ui.screens.pet_detail.edit_pet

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

class EditPetScreenContentItemContent(
    private val items: List<Bitmap>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items or the lookup throws, and the scope argument is unused;
        // the description counts from one, so index 0 reads "Pet image 1".
        Image(
            bitmap = items[index].asImageBitmap(),
            contentDescription = "Pet image ${index + 1}",
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
    }
}
