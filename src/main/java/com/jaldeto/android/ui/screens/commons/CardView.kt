/*
 * Renders a fixed-width card for one listing: a rounded image loaded asynchronously from a URL, an
 * optional favorite paw mark over the image, then the name and a row with distance and breed. The
 * caller passes every value already formatted as strings, and the card only lays them out.
 */
package com.jaldeto.android.ui.screens.commons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.outlined.Pets
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.jaldeto.android.R
import com.jaldeto.android.ui.theme.red

/**
 * Lays out the image area, name and info row top to bottom in a column. The card's look depends
 * only on its arguments, with isFavorite deciding whether the paw mark appears.
 */
@Composable
fun CustomCardView(
    modifier: Modifier = Modifier,
    fullName: String,
    distanceKm: String,
    breed: String,
    isFavorite: Boolean = false,
    imageUrl: String? = ""
) {
    // width is applied before padding, so the 200dp includes the 8dp padding and the content gets
    // 184dp (200 − 2 × 8). A transparent container leaves no card background behind the content.
    // The disabled colors are also set because the CardColors constructor requires all four.
    Card(
        modifier = modifier
            .width(200.dp)
            .padding(8.dp),
        colors = CardColors(
            containerColor = Color.Transparent,
            contentColor = Color.Black,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.Transparent
        )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Box stacks its children in order, so the favorite icon declared after the image
            // is drawn on top of it. The 16dp clip here rounds all four corners of the image area.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .height(150.dp)
                    .clip(RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // LocalContext is read inside composition because ImageRequest.Builder needs a
                // Context.
                val context = LocalContext.current

                // The last parameter is used as the image source
                val request = ImageRequest
                    .Builder(context)
                    .data(imageUrl)
                    .crossfade(true)
                    .build()

                // The same drawable is used as the placeholder while loading and as the error
                // image when the load fails. This way a missing or bad URL still fills the 150dp
                // area. Crop scales the image to cover the full width and height, cutting off any
                // overflow.
                AsyncImage(
                    model = request,
                    contentDescription = "Image of $fullName",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp)
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                    placeholder = painterResource(id = R.drawable.icon_wb),
                    error = painterResource(id = R.drawable.icon_wb),
                    contentScale = ContentScale.Crop
                )

                // Huella en la esquina superior derecha
                if (isFavorite) {
                    // align(TopEnd) is available through the Box scope and places the paw in the
                    // top-right corner. The 8dp padding keeps it inside the rounded corner.
                    Icon(
                        painter = rememberVectorPainter(Icons.Outlined.Pets),
                        contentDescription = "Favorite",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(8.dp)
                            .size(22.dp),
                        tint = red
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The name gets the same 8dp side inset as the info row below, so the two texts line
            // up.
            Text(
                text = fullName,
                modifier = Modifier.padding(horizontal = 8.dp),
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Centering vertically keeps the location icon level with the smaller bodySmall text
            // beside it.
            Row(
                modifier = Modifier.padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.LocationOn,
                    contentDescription = "Ubicación",
                    tint = red
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Appends the unit and two trailing spaces that separate it from the breed. For
                // example, "3.5" becomes "3.5 Km  ".
                Text(
                    text = "$distanceKm Km  ",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(
                    text = breed,
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CustomCardView_Preview() {
    throw NotImplementedError()
}
