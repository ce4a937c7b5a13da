/*
 * Builds the shelter profile screen. ShelterProfileScreen starts the view model once, watches its
 * UI state and lets BaseScaffold hand the loaded data to ShelterProfileScreenMain. That layout is
 * a scrolling column: a header image overlapped by a translucent card of contact details, action
 * rows that depend on whether the viewer is a shelter, and ShelterTabs. ShelterTabs switches
 * between the PetsByShelterID grid and the shelter's description and adoption policy. No state is
 * written here apart from the selected tab; every click is passed out through the caller's
 * callbacks.
 */
package com.jaldeto.android.ui.screens.shelterProfile

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Pets
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.rememberAsyncImagePainter
import com.jaldeto.android.R
import com.jaldeto.android.domain.model.PetsByDistance
import com.jaldeto.android.domain.model.Shelters
import com.jaldeto.android.ui.ScreenAppTheme
import com.jaldeto.android.ui.screens.commons.CustomCardView
import com.jaldeto.android.ui.screens.commons.scaffold.BaseScaffold
import com.jaldeto.android.ui.theme.red
import com.jaldeto.android.utils.toKmString

/**
 * Entry point that wires the view model to the layout. Navigation is left to the callbacks given
 * by the caller. onPetClick, onAddPetClick, onShowFavorites and onEditShelter are passed through
 * unchanged. The inner layout always gets an empty back handler.
 */
@Composable
fun ShelterProfileScreen(
    modifier: Modifier = Modifier,
    model: ShelterProfileViewModel = hiltViewModel(),
    onBackButtonClick: () -> Boolean,
    onPetClick: (Int, Boolean) -> Unit,
    onAddPetClick: () -> Unit,
    onShowFavorites: () -> Unit,
    onEditShelter: (Shelters) -> Unit
) {
    // The key is a constant, so onUiReady runs once when this screen first enters composition. It
    // does not run again on later recompositions, only when the screen leaves composition and
    // comes back.
    LaunchedEffect(true) {
        model.onUiReady()
    }
    // collectAsState turns the view model's state flow into Compose state. Each new emission
    // recomposes this function and hands the new value to BaseScaffold.
    val state = model.uiState.collectAsState()

    ScreenAppTheme {
        // BaseScaffold receives the whole state value and calls the content lambda with padding
        // and a data object. The profile layout reads the shelter, pets, viewer role and distance
        // from that object.
        BaseScaffold(
            state.value,
            modifier,
            contentWindowInsets = WindowInsets.safeDrawing
        ) {paddingValues, data ->
            ShelterProfileScreenMain(
                shelter = data.shelterDetail,
                petsByShelter = data.petsByShelter,
                isShelter = data.isShelter,
                distance = data.distance,
                onEditShelter = onEditShelter,
                onPetClick = onPetClick,
                onAddPetClicked = onAddPetClick,
                showShelterFavorites = onShowFavorites,
                onBackClick = {}
            )
        }
    }
}

/**
 * Stateless layout that draws only from its parameters. isShelter decides whether the edit label
 * and the add-pet row appear. The favorites row and the tabs always appear.
 */
@Composable
fun ShelterProfileScreenMain(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onPetClick: (Int, Boolean) -> Unit,
    onAddPetClicked: () -> Unit,
    showShelterFavorites: () -> Unit,
    onEditShelter: (Shelters) -> Unit,
    shelter: Shelters,
    petsByShelter: PetsByDistance,
    isShelter: Boolean,
    distance: Double
) {
    val context = LocalContext.current
    // The whole profile scrolls as one column. That is why the pet grid below has to be given a
    // fixed height.
    Column (
        modifier = modifier.fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ){
        // The header is 390dp tall. The 250dp image sits at the top and the 190dp card is pinned
        // to the bottom, so the two overlap by 250 + 190 − 390 = 50dp. The card therefore covers
        // the lower edge of the photo.
        Box(
            modifier = Modifier.height(390.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // Loads the shelter's image from its URL asynchronously, so the Image stays empty
            // until the load finishes.
            val painter = rememberAsyncImagePainter(shelter.imageURL)
            Image(
                painter = painter,
                contentDescription = "User Photo",
                modifier = Modifier
                    .height(250.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // The card is drawn after the image inside the Box, so it paints on top of the image
            // where the two overlap.
            CardWithBlurredBackground(
                modifier = Modifier.padding(horizontal = 16.dp)
                    .fillMaxWidth().height(190.dp)
                    .align(Alignment.BottomCenter)
            ) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(start = 16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row {
                        Text(
                            text = shelter.name,
                            style = MaterialTheme.typography.titleLarge,
                            modifier = Modifier.padding(top = 20.dp),
                            fontWeight = FontWeight.Bold
                        )
                        // The distance comes from the view model's distance value, formatted by
                        // toKmString and wrapped in brackets. For example, a formatted value of
                        // "3.2" shows as "(3.2 KM)".
                        Text(
                            text = "(${distance.toKmString()} KM)",
                            modifier = Modifier.padding(start = 10.dp, top = 23.dp),
                            color = Color.Black
                        )
                        // The weighted spacer takes the free width, which pushes the edit label to
                        // the end of the row. Only a shelter user gets the edit label.
                        Spacer(Modifier.weight(1f))
                        if (isShelter) {
                            // Clicking the edit label hands the full Shelters object shown on
                            // screen to the caller.
                            Text(
                                text = "Editar",
                                modifier = Modifier.padding(start = 10.dp, top = 23.dp, end = 8.dp)
                                .clickable {
                                    onEditShelter(shelter)
                                },
                                color = Color.Blue
                            )
                        }
                    }
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.LocationOn,
                            contentDescription = "refugio",
                            modifier = Modifier.size(24.dp),
                            tint = red
                        )
                        Spacer(Modifier.width(8.dp))
                        // Only the address is limited to one line with an ellipsis. The phone,
                        // email and website rows below have no line limit, so long values wrap
                        // inside the fixed-height card.
                        Text(
                            text = shelter.address,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.padding(end = 8.dp)
                        )
                    }
                    // The phone, email and website rows repeat the address row's layout: a 24dp
                    // red icon, an 8dp gap, then the value.
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Phone,
                            contentDescription = "refugio",
                            modifier = Modifier.size(24.dp),
                            tint = red
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = shelter.phone,
                        )
                    }
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Mail,
                            contentDescription = "refugio",
                            modifier = Modifier.size(24.dp),
                            tint = red
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = shelter.contactEmail,
                        )
                    }
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Public,
                            contentDescription = "refugio",
                            modifier = Modifier.size(24.dp),
                            tint = red
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = shelter.websiteURL,
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // This row chains onto the caller's modifier, so any modifier given to
        // ShelterProfileScreenMain is also applied here, to its text and spacer, and to the
        // favorites row. Only a shelter user can add a pet.
        if (isShelter) {
            // The whole row is the click target for adding a pet, not just the icon or the text.
            Row(
                modifier = modifier.padding(16.dp).clickable {
                    onAddPetClicked()
                },
                verticalAlignment = Alignment.CenterVertically

            ) {
                Icon(
                    imageVector = Icons.Default.AddCircleOutline,
                    contentDescription = "Salir"
                )
                Text(
                    text = "Anadir mascota",
                    modifier = modifier.padding(start = 8.dp),
                    style = MaterialTheme.typography.titleMedium
                )
                // The weighted spacer pushes the arrow icon to the row's end. Because it is built
                // on the caller's modifier, any modifier passed in is also applied to the spacer.
                Spacer(modifier.weight(1f))
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = "New Pet"
                )
            }
        }
        // Always shown, whether or not the viewer is a shelter. A click anywhere on the row calls
        // showShelterFavorites.
        Row(
            modifier = modifier.padding(16.dp).clickable {
                showShelterFavorites()
            },
            verticalAlignment = Alignment.CenterVertically

        ) {
            Icon(
                imageVector = Icons.Default.Pets,
                contentDescription = "Ver"
            )
            Text(
                text = "Ver mis seguidos",
                modifier = modifier.padding(start = 8.dp),
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier.weight(1f))
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = "See"
            )
        }
        // The tabs get the shelter for the info view and the pet list for the grid. The pet click
        // callback is passed through unchanged.
        ShelterTabs(shelter, petsByShelter, onPetClick)
    }
}

/**
 * Two-tab switcher. The selected tab is local UI state and does not come from the view model.
 */
@Composable
fun ShelterTabs(
    shelter: Shelters,
    pets: PetsByDistance,
    onPetClick: (Int, Boolean) -> Unit
) {
    Column (
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Starts on the pets tab (index 0). remember keeps the choice across recompositions but
        // not across a configuration change or the screen being recreated, so it then resets to 0.
        var selectedIndex by remember { mutableIntStateOf(0) }
        // The first label adds the current pet count. With three pets it reads as the mascotas
        // string followed by " (3)". The count follows pets.items on every recomposition.
        val options = listOf(stringResource(R.string.mascotas) + " (${pets.items.size})", stringResource(R.string.informaci_n_del_refugio))
        SingleChoiceSegmentedButtonRow(
            modifier = Modifier.fillMaxWidth()
        ) {
            options.forEachIndexed{index, label->
                val shape = SegmentedButtonDefaults.itemShape(index = index, count = options.size)
                // Active buttons are red with white text and inactive ones light gray with black
                // text. Both use white borders.
                val colors = SegmentedButtonDefaults.colors(
                    activeContainerColor = red,
                    activeContentColor = Color.White,
                    activeBorderColor = Color.White,
                    inactiveContainerColor = Color.LightGray,
                    inactiveContentColor = Color.Black,
                    inactiveBorderColor = Color.White,
                )
                SegmentedButton(
                    shape = shape,
                    onClick = {
                        selectedIndex = index
                    },
                    selected = index == selectedIndex,
                    label = { Text(text = label) },
                    colors = colors,
                )
            }
        }
        // Index 0 shows the pet grid, and any other index shows the info view. Adding a third
        // option would need this check to change.
        if (selectedIndex == 0) {
            PetsByShelterID(pets, onPetClick)
        } else {
            Column (
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ){
                Text(
                    text = stringResource(R.string.acerca_del_refugio),
                    style = MaterialTheme.typography.titleLarge,
                    color = Color.Black,
                    modifier = Modifier.padding(top = 8.dp),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = shelter.description
                )
                Text(
                    text = stringResource(R.string.pol_tica_de_adopci_n),
                    style = MaterialTheme.typography.titleLarge,
                    color = Color.Black,
                    modifier = Modifier.padding(top = 8.dp),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = shelter.adoptionPolicy
                )
            }
        }
    }

}

/**
 * Shows the pets in a two-column grid. Each card reports its pet's id and favorite flag when
 * clicked.
 */
@Composable
fun PetsByShelterID(
    pets: PetsByDistance,
    onPetClick: (Int, Boolean) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()
        .padding(top = 4.dp), contentAlignment = Alignment.Center
    ) {
        // The grid gets a fixed 500dp height because it sits inside the vertically scrolling
        // Column from ShelterProfileScreenMain. A lazy grid measured with unbounded height in the
        // same scroll direction throws, so removing this height or the scroll on the parent needs
        // care.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.height(500.dp),
            contentPadding = PaddingValues(top = 4.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The grid is driven by the list size and looks up each item by index. pets.items must
            // not change size between counting and lookup within a pass.
            items(pets.items.size) { index ->
                val petItem = pets.items[index]
                CustomCardView(
                    modifier = Modifier.clickable {
                        // The favorite flag is sent along with the id, so the caller gets the flag
                        // as it was when the card was drawn.
                        onPetClick(petItem.id, petItem.isFavorite)
                    },
                    fullName = petItem.name,
                    distanceKm = petItem.distance.toKmString(),
                    breed = petItem.breed ?: "No disponible",
                    isFavorite = petItem.isFavorite,
                    imageUrl = petItem.imageURLs.let { if (it != null) it.firstOrNull() else "" }
                )
            }
        }
    }
}

/**
 * Wraps content in a rounded, translucent card. On newer Android versions the card layer is also
 * slightly blurred.
 */
@Composable
fun CardWithBlurredBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(16.dp) // Bordes redondeados

    Box(
        modifier = modifier
            .graphicsLayer {
                // RenderEffect only exists from API 31. Older devices skip the blur and still get
                // the rounded clip and translucent card.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Aplicar desenfoque en dispositivos con API >= 31
                    val blurEffect = RenderEffect.createBlurEffect(
                        1f, 1f, Shader.TileMode.DECAL
                    )
                    // The effect is set on this Box's graphics layer, so it blurs everything drawn
                    // in the layer, including the card's own text. It does not blur the image
                    // behind the card. A radius of 1 on both axes keeps the softening slight.
                    // DECAL treats pixels outside the bounds as transparent, so the edges fade
                    // instead of repeating.
                    renderEffect = blurEffect.asComposeRenderEffect()
                }
                // The layer clips to the same 16dp shape the Card uses. This keeps the blurred
                // edges inside the rounded corners.
                this.shape = shape
                clip = true // Aplicar recorte para redondear los bordes
            },
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = Modifier.fillMaxSize(),
            shape = shape, // Aplicar bordes redondeados a la tarjeta
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.8f), // Color traslúcido
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant // Color de contenido
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp) // Sin elevación
        ) {
            // The content is drawn inside the Card, so it takes the card's content color unless it
            // sets its own.
            content()
        }
    }
}
