/*
 * Renders a pet's detail page and connects its taps to a view model. The stateful overload first
 * starts a coarse-location permission request whose callback calls `model.onUiReady()`. It then
 * collects `uiState` and wraps the content in the app theme and `BaseScaffold`. `BaseScaffold`
 * hands the loaded data to the stateless overload. That overload stacks, inside one vertically
 * scrolling column, the photo area, a name row with actions, three spec cards, an optional shelter
 * card and the text sections. The single `showShelter` flag decides two things: whether the
 * shelter card appears and whether edit and delete are hidden. Favorite taps go to the view model
 * and show a toast. Delete goes to the view model with a completion lambda that navigates back.
 */
package com.jaldeto.android.ui.screens.pet_detail

import android.Manifest
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.IosShare
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Pets
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.rememberAsyncImagePainter
import com.jaldeto.android.R
import com.jaldeto.android.domain.model.Shelters
import com.jaldeto.android.domain.model.petdetail.PetDetail
import com.jaldeto.android.ui.ScreenAppTheme
import com.jaldeto.android.ui.commons.PermissionRequestEffect
import com.jaldeto.android.ui.screens.commons.scaffold.BaseScaffold
import com.jaldeto.android.ui.theme.red
import com.jaldeto.android.utils.toKmString

@Composable
fun PetDetailScreen(
    modifier: Modifier = Modifier,
    petId: String?,
    isFavorite: Boolean,
    model: PetDetailViewModel = hiltViewModel(),
    onBackButtonClick: () -> Boolean,
    onShelterClick: (Int) -> Unit,
    onEditPet: (PetDetail) -> Unit,
) {
    // The trailing lambda is the callback handed to the permission effect, and it is the only
    // place this screen calls `model.onUiReady()`.
    PermissionRequestEffect(
        permission = Manifest.permission.ACCESS_COARSE_LOCATION,
    ) { model.onUiReady() }

    // `collectAsState` turns the view model's flow into Compose state, so every new emission
    // recomposes the scaffold with the latest data.
    val state by model.uiState.collectAsState()
    val context = LocalContext.current

    ScreenAppTheme {
        // The content lambda receives the scaffold's loaded `data`. Only `petDetail`,
        // `showShelterDetailButton` and `shelterDetail` are read from it and mapped onto the
        // stateless overload's parameters.
        BaseScaffold(state, modifier, contentWindowInsets = WindowInsets.safeDrawing) { padding, data ->
            PetDetailScreen(
                modifier = Modifier,
                pet = data.petDetail,
                showShelter = data.showShelterDetailButton,
                isFavorite = isFavorite,
                shelter = data.shelterDetail,
                onBackButtonClick = { onBackButtonClick() },
                onFavoriteChange = {
                    model.favoriteChange(data.petDetail.id, it)
                    if (it) {
                        // A `true` value means the pet was just marked as a favorite, so the
                        // "added" string is shown briefly after the change is sent to the model.
                        Toast.makeText(
                            context,
                            context.getString(R.string.adicionado_a_favorito),
                            Toast.LENGTH_SHORT,
                        ).show()
                    } else {
                        // A `false` value means the favorite was removed, so the "removed" string
                        // is shown instead; the model call above runs in both cases.
                        Toast.makeText(
                            context,
                            context.getString(R.string.eliminado_de_favorito),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                },
                onShelterClick = onShelterClick,
                onEditPet = onEditPet,
                onDeletePet = { model.deletePet(data.petDetail.id) { onBackButtonClick() } },
            )
        }
    }
}

/**
 * This overload takes plain values and callbacks, with no view model, so it can be composed with
 * any `PetDetail` and `Shelters`. Most callbacks default to no-ops, but `onShelterClick` and
 * `onEditPet` must always be supplied.
 */
@Composable
fun PetDetailScreen(
    modifier: Modifier = Modifier,
    pet: PetDetail,
    showShelter: Boolean,
    isFavorite: Boolean,
    shelter: Shelters,
    onBackButtonClick: () -> Unit = {},
    onShelterClick: (Int) -> Unit,
    onFavoriteChange: (Boolean) -> Unit = {},
    onEditPet: (PetDetail) -> Unit,
    onDeletePet: () -> Unit = {},
) {
    // Padding is applied before `fillMaxSize` and the scroll, so the 16dp inset stays inside the
    // scrolling area. Every section below scrolls together as one page.
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // This call resolves to the private `Image(detail: PetDetail)` below by parameter type,
        // not to Compose's painter-based `Image`.
        Image(pet)

        // `readOnly` is fed from `showShelter`. When the shelter card is shown, the edit and
        // delete controls are hidden; when it is not shown, they appear.
        DetailMain(
            detail = pet,
            isFavorite = isFavorite,
            readOnly = showShelter,
            onFavoriteChange = onFavoriteChange,
            onEditPet = onEditPet,
            onDeletePet = onDeletePet,
        )

        // The spec cards sit between the name block and the shelter card, each card taking an
        // equal share of the width.
        Specs(pet)

        // The shelter card is only composed when the flag is true; otherwise the `shelter`
        // argument is not read at all.
        if (showShelter) {
            ShelterDog(
                pet = pet,
                shelter = shelter,
                onShelterClick = onShelterClick,
            )
        }
        DetailDescription(pet)
    }
}

/**
 * The `ColumnScope` receiver is what lets each `Text` call `Modifier.align(Alignment.Start)`. The
 * function emits five heading and body pairs, and a null body is rendered as an empty string, so
 * the heading still appears above a blank line.
 */
@Composable
private fun ColumnScope.DetailDescription(detail: PetDetail) {
    Spacer(modifier = Modifier.height(12.dp))
    // The `acerca_de` resource is formatted with the pet's name as its argument. For example, a
    // pet named "Luna" fills the placeholder in that string with "Luna".
    Text(
        text = stringResource(id = R.string.acerca_de, detail.name),
        modifier = Modifier.align(Alignment.Start),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge,
    )
    Text(
        text = detail.description ?: "",
        modifier = Modifier.align(Alignment.Start),
        style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(id = R.string.rasgos_de_personalidad),
        modifier = Modifier.align(Alignment.Start),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge,
    )
    Text(
        text = detail.personality ?: "",
        modifier = Modifier.align(Alignment.Start),
        style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(id = R.string.hogar_ideal),
        modifier = Modifier.align(Alignment.Start),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge,
    )
    Text(
        text = detail.idealHome ?: "",
        modifier = Modifier.align(Alignment.Start),
        style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(id = R.string.informaci_n_de_adopci_n),
        modifier = Modifier.align(Alignment.Start),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge,
    )
    Text(
        text = detail.adoptionInfo ?: "",
        modifier = Modifier.align(Alignment.Start),
        style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(id = R.string.condici_n_m_dica),
        modifier = Modifier.align(Alignment.Start),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge,
    )
    Text(
        text = detail.medicalCondition ?: "",
        modifier = Modifier.align(Alignment.Start),
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Lays out the name row with its action icons, then a column with breed and distance. `readOnly`
 * only hides edit and delete; share and favorite are always present.
 */
@Composable
private fun DetailMain(
    detail: PetDetail,
    isFavorite: Boolean = false,
    readOnly: Boolean,
    onFavoriteChange: (Boolean) -> Unit = {},
    onEditPet: (PetDetail) -> Unit,
    onDeletePet: () -> Unit,
) {
    // The toggle is held in local state so the icon changes at once on tap, without waiting for a
    // round trip. The initial value comes from `isFavorite` when the state is first remembered.
    var favorite = remember { mutableStateOf(isFavorite) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `weight(1f)` makes the name take all width the icons leave, which pushes the icons to
        // the end of the row.
        Text(
            text = detail.name,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        // Edit passes the whole `PetDetail` back to the caller. Delete only signals the tap, and
        // the stateful overload supplies the pet id itself.
        if (!readOnly) {
            IconButton(
                onClick = { onEditPet(detail) },
                content = editIcon,
            )
            // Delete is a plain `Icon` with a `clickable` modifier rather than an `IconButton`.
            // Its touch area is therefore only the 28dp icon plus its padding.
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = "delete",
                modifier = Modifier
                    .clickable(onClick = onDeletePet)
                    .padding(top = 8.dp, end = 4.dp, bottom = 8.dp)
                    .size(28.dp),
                tint = red,
            )
        }
        Icon(
            imageVector = Icons.Default.IosShare,
            contentDescription = "share",
            modifier = Modifier
                .padding(top = 8.dp, end = 4.dp, bottom = 8.dp)
                .size(28.dp),
            tint = red,
        )
        // The handler flips the local value first, then reports the new value. Starting from
        // false, one tap sets it to true and calls `onFavoriteChange(true)`, which triggers the
        // "added" toast upstream.
        IconButton(
            onClick = {
                favorite.value = !favorite.value
                onFavoriteChange(favorite.value)
            },
            content = {
                Icon(
                    imageVector = Icons.Filled.Pets,
                    contentDescription = "favorite",
                    modifier = Modifier
                        .size(28.dp)
                        .alpha(alpha = if (favorite.value) 1.0f else 0.6f),
                    tint = if (favorite.value) {
                        // Both the modifier alpha and the tint depend on the same flag.
                        red
                    } else {
                        // The dimming compounds. When not a favorite, the modifier alpha of 0.6
                        // and the tint alpha of 0.7 give an effective opacity of about 0.6 × 0.7 =
                        // 0.42, against 1.0 when it is a favorite.
                        red.copy(alpha = 0.7f)
                    },
                )
            },
        )
    }
    Column(horizontalAlignment = Alignment.Start) {
        // A null breed becomes an empty line, not a gap, so the location row below keeps its
        // position.
        Text(
            text = detail.breed ?: "",
            fontFamily = FontFamily.SansSerif,
            style = MaterialTheme.typography.bodyLarge,
        )
        Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Default.LocationOn,
                contentDescription = "all shelters",
                modifier = Modifier.padding(top = 8.dp, end = 4.dp, bottom = 8.dp),
                tint = red,
            )
            // Whatever `toKmString()` returns is shown with a " Km" suffix appended.
            Text(
                text = "${detail.distance.toKmString()} Km",
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Chooses one of three layouts from `imageURLs`. A non-empty list shows the carousel. An empty
 * list shows the app drawable centred at 200dp. A null list shows a grey 200dp box holding a photo
 * icon.
 */
@Composable
private fun Image(detail: PetDetail) {
    val image = detail.imageURLs

    image?.let {
        if (it.isNotEmpty()) {
            // `toMutableList()` passes a new list copy to the carousel; the carousel only reads it
            // by index and size.
            ImageCarousel(image.toMutableList())
        } else {
            // The two weighted spacers split the leftover width equally on each side, which
            // centres the fixed 200dp image.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Add a spacer that always takes up the remaining space
                Spacer(
                    modifier = Modifier.weight(1f),
                )
                // Center the image in the row by using the spacers to push it to the center
                Image(
                    painter = painterResource(id = R.drawable.icon_wb),
                    contentDescription = "No image available",
                    modifier = Modifier
                        .size(200.dp)
                        .padding(top = 10.dp),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop,
                )
                // Add another spacer that always takes up the remaining space
                Spacer(
                    modifier = Modifier.weight(1f),
                )
            }
        }
    } ?: run {
            // The null branch is not centred like the empty-list branch; the 200dp box sits at the
            // column's start edge, and its bottom padding reduces the grey area to 184dp tall.
            Box(
                modifier = Modifier
                    .size(200.dp)
                    .padding(bottom = 16.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Default.Photo,
                    contentDescription = "No image available",
                    modifier = Modifier.size(100.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
}

/**
 * Shows one remote image per pager page. Each page also draws its own dot row, and every dot row
 * reads the shared `pagerState`, so the highlighted dot follows the settled page.
 */
@Composable
fun ImageCarousel(
    image: List<String>,
    modifier: Modifier = Modifier,
) {
    // `pageCount` is a lambda, so the pager reads `image.size` when it needs the count. Three URLs
    // give pages with indices 0 to 2.
    val pagerState = rememberPagerState(pageCount = { image.size })
    // The 300dp minimum holds the carousel's height before any image has loaded; each image is
    // then drawn at a fixed 550dp.
    Column(modifier = modifier.defaultMinSize(minHeight = 300.dp).fillMaxWidth()) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth(),
        ) { index ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Get a Painter
                val painter = rememberAsyncImagePainter(model = image[index])

                // Define the height and shape of the image
                val imageHeight = 550.dp

                // The image is aligned to the bottom of its page box, as is the dot row, so the
                // dots overlay the lower edge of the photo, 8dp above it.
                val imageModifier =
                    Modifier
                        .fillMaxWidth()
                        .height(imageHeight)
                        .align(Alignment.BottomCenter)
                        .clip(RoundedCornerShape(8.dp))

                // Display the image
                Image(
                    painter = painter,
                    contentDescription = "User Photo",
                    modifier = imageModifier,
                    contentScale = ContentScale.Crop,
                )

                // `count` and `selectedIndex` come from the full list and the pager state, not
                // from the page `index`, so every page shows the same dot row.
                DotsIndicator(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 8.dp),
                    count = image.size,
                    selectedIndex = pagerState.currentPage,
                )
            }
        }
    }
}

/**
 * Draws `count` 10dp circles in a centred row. The one at `selectedIndex` is dark grey and the
 * others light grey. An index outside 0 until `count` highlights nothing.
 */
@Composable
fun DotsIndicator(
    modifier: Modifier,
    count: Int,
    selectedIndex: Int,
) {
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Each lazy item holds one dot plus, when needed, a trailing gap.
        items(count) { index ->
            if (index == selectedIndex) {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(Color.DarkGray),
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(Color.LightGray),
                )
            }
            // Horizontal padding of 2dp on an empty `Spacer` makes a 4dp gap. With `count` = 3,
            // the result is dot, gap, dot, gap, dot, and no gap after the last dot.
            if (index != count - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
            }
        }
    }
}

/**
 * Lays out three equal-weight cards for sex, age and size. The edge paddings (end 4, both 4, start
 * 4) leave 8dp between neighbouring cards. Each value is chosen by an exact string comparison with
 * a two-way fallback.
 */
@Composable
fun Specs(pet: PetDetail) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Card(
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp)
                .height(90.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.sexo),
                    modifier = Modifier.padding(top = 14.dp),
                )
                // Only the exact string "male" selects `macho`. Any other value, including "Male"
                // or null, shows `hembra`.
                Text(
                    text =
                        stringResource(
                            id = if (pet.gender == "male") {
                                R.string.macho
                            } else {
                                R.string.hembra
                            },
                        ),
                    modifier = Modifier.padding(top = 5.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
        Card(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 4.dp)
                .height(90.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.edad),
                    modifier = Modifier.padding(top = 14.dp),
                )
                // Only the exact string "adult" selects `adulto_a`; every other value, such as
                // "senior" or null, shows `joven`.
                Text(
                    text =
                        stringResource(
                            id = if (pet.age == "adult") {
                                R.string.adulto_a
                            } else {
                                R.string.joven
                            },
                        ),
                    modifier = Modifier.padding(top = 5.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
        Card(
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp)
                .height(90.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.tama_o),
                    modifier = Modifier.padding(top = 14.dp),
                )
                // Only the exact string "large" selects `grande`; "medium", "small" and null all
                // show `pequeno`.
                Text(
                    text =
                        stringResource(
                            id = if (pet.size == "large") {
                                R.string.grande
                            } else {
                                R.string.pequeno
                            },
                        ),
                    modifier = Modifier.padding(top = 5.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
    }
}

/**
 * Shows the shelter's picture, name and address in a 120dp card. A separate 16dp spacer sits above
 * the card. Only the trailing arrow reports a tap, passing `shelter.id` to `onShelterClick`.
 */
@Composable
fun ShelterDog(
    pet: PetDetail,
    shelter: Shelters,
    onShelterClick: (Int) -> Unit,
) {
    Spacer(modifier = Modifier.height(16.dp))
    Card(
        modifier = Modifier.height(120.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a URL, the shelter picture is loaded remotely and cropped to a 90dp circle.
            shelter.imageURL?.let { url ->
                val circleSize = 90.dp
                val painter = rememberAsyncImagePainter(model = url)
                Image(
                    painter = painter,
                    contentDescription = "Circle Image",
                    modifier = Modifier
                        .size(circleSize)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } ?: run {
                // Without a URL, the bundled drawable is cropped to the same 90dp circle, so the
                // text column keeps its position.
                Image(
                    painter = painterResource(id = R.drawable.icon_wb),
                    contentDescription =
                        "Circle Image No Avaiable",
                    modifier = Modifier
                        .size(90.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            }
            // `weight(1f)` lets the name and address take all the width between the picture and
            // the arrow.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = shelter.name,
                    modifier = Modifier.padding(top = 10.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The address is held to one line and cut with an ellipsis, so a long address
                // cannot grow past the card's fixed 120dp height.
                Text(
                    text = shelter.address,
                    modifier = Modifier.padding(top = 2.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // The `clickable` modifier is applied after `size`, so the tap area is the 44dp icon,
            // and the padding sits outside it.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "goshelter",
                modifier =
                    Modifier
                        .padding(top = 4.dp, end = 4.dp, bottom = 4.dp)
                        .size(44.dp)
                        .clickable { onShelterClick(shelter.id) },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PetDetailScreenPreview() {
    MaterialTheme {
    }
}
