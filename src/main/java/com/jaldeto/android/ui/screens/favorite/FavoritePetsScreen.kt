/*
 * Shows the user's favorite pets as a two-column grid of cards that can be narrowed by species
 * chips and, after the search button is pressed, by a name field. FavoritePetsScreen requests
 * coarse location permission and then tells the view model the UI is ready. It collects two state
 * flows and passes the items that BaseScaffold gives its content lambda to PetsScreenContent.
 * PetsScreenContent keeps the chosen chip locally, filters the list itself, and also reports the
 * species to the view model, while typed names go to model.onNameChange. FixedChipRow draws the
 * chips and search button, and SegmentedButton is a separate three-option selector that keeps its
 * own state.
 */
package com.jaldeto.android.ui.screens.favorite

import android.Manifest
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HouseSiding
import androidx.compose.material.icons.filled.Pets
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeto.android.domain.model.FavoritePetsItem
import com.jaldeto.android.ui.ScreenAppTheme
import com.jaldeto.android.ui.commons.PermissionRequestEffect
import com.jaldeto.android.ui.screens.commons.CustomCardView
import com.jaldeto.android.ui.screens.commons.scaffold.BaseScaffold
import com.jaldeto.android.ui.theme.red

/**
 * Entry composable for the favorites screen. onPetClick receives the tapped item's id and, from
 * this screen, always true.
 */
@Composable
fun FavoritePetsScreen(
    modifier: Modifier = Modifier,
    model: FavoritePetsViewModel = hiltViewModel(),
    onPetClick: (Int, Boolean) -> Unit
) {
    // model.onUiReady runs once the permission result arrives, whether or not it was granted,
    // because the lambda ignores granted.
    PermissionRequestEffect(
        permission = Manifest.permission.ACCESS_COARSE_LOCATION,
        onPermissionResult = { granted ->
            model.onUiReady()
        }
    )

    // uiState drives BaseScaffold, and favoritePetUiState carries the name typed into the search
    // field; both recompose the screen whenever their flows emit.
    val uiState by model.uiState.collectAsState()
    val favoritePetUiState by model.favoritePetsUiState.collectAsState()
    ScreenAppTheme {
        // BaseScaffold decides what to draw from uiState, and this content lambda only runs with
        // the data object it supplies. The lambda ignores paddingValues, and contentWindowInsets
        // is set to the safe drawing area.
        BaseScaffold(
            uiState = uiState,
            modifier = modifier,
            contentWindowInsets = WindowInsets.safeDrawing,
        ) { paddingValues, data ->
            PetsScreenContent(
                model = model,
                modifier = Modifier,
                list = data.items,
                onPetClick = onPetClick,
                state = favoritePetUiState,
                onNameChange = {
                    model.onNameChange(it)
                }
            )
        }
    }
}

/**
 * Filters and renders the list. It reports the species and name back through model and
 * onNameChange, but reads the list itself only from the list parameter.
 */
@Composable
private fun PetsScreenContent(
    list: List<FavoritePetsItem>,
    onPetClick: (Int, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    state: FavoritePetsUiState,
    model: FavoritePetsViewModel,
    onNameChange: (String) -> Unit
) {
    // El estado del chip seleccionado
    var selectedSpecies by remember {
        // Starts on ALL. Because this uses remember and not rememberSaveable, the chip resets to
        // ALL when the activity is recreated, while showNameField survives.
        mutableStateOf(PetTypeFavEnum.ALL.displayName)
    }
    var options = listOf(
        PetTypeFavEnum.ALL.displayName,
        PetTypeFavEnum.DOG.displayName,
        PetTypeFavEnum.CAT.displayName,
        PetTypeFavEnum.OTHER.displayName
    )
    // Set to true only by the search button. No code here sets it back to false, so once shown the
    // name field stays visible.
    var showNameField by rememberSaveable { mutableStateOf(false) }

    // Lógica de filtrado con logs
    val currentItemsSpecies = remember(list, selectedSpecies) {
        // Logs only when list or selectedSpecies changes, because remember reruns this block only
        // when one of those keys differs by equality.
        Log.d("PetsScreenContent", "Recalculating currentItemsSpecies. Selected: $selectedSpecies, Items count: ${list.size}")
        // Maps the chip's display text to the item species value. For example, with 5 items of
        // which 2 have species equal to CAT.valueFav, choosing the CAT chip leaves 2 cards.
        when (selectedSpecies) {
            PetTypeFavEnum.DOG.displayName -> {

                list.filter { it.species == PetTypeFavEnum.DOG.valueFav }
            }
            PetTypeFavEnum.CAT.displayName -> {

                list.filter { it.species == PetTypeFavEnum.CAT.valueFav }
            }
            PetTypeFavEnum.OTHER.displayName -> {

                list.filter { it.species == PetTypeFavEnum.OTHER.valueFav }
            }
            else -> {
                // Covers ALL and any text that matches no chip, so an unknown selection shows the
                // whole list instead of an empty grid.
                list // Retorna todos
            }
        }
    }
    // This block sits directly in the composable body, so it calls onSpecieChange on every
    // recomposition of PetsScreenContent, not just when a chip is clicked. ALL is sent as null.
    when (selectedSpecies) {
        PetTypeFavEnum.DOG.displayName -> {
            model.onSpecieChange(PetTypeFavEnum.DOG.valueFav)
        }
        PetTypeFavEnum.CAT.displayName -> {
            model.onSpecieChange(PetTypeFavEnum.CAT.valueFav)
        }
        PetTypeFavEnum.OTHER.displayName -> {
            model.onSpecieChange(PetTypeFavEnum.OTHER.valueFav)
        }
        else -> {
            model.onSpecieChange(null)
        }
    }
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = modifier.padding(horizontal = 4.dp, vertical =  0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Clicking a chip updates selectedSpecies, which refilters the list and resends the
            // species on the next recomposition. Clicking search only reveals the name field.
            FixedChipRow(
                options = options,
                selected = selectedSpecies,
                onSelectionChanged = { selectedSpecies = it },
                onSelectionSearchChanged = {
                    showNameField = true
                }
            )
            // Si el usuario presionó el botón de búsqueda, se muestra el campo de nombre
            if (showNameField) {
                // The value comes from the view model's state and not from local state, so every
                // keystroke goes through onNameChange and shows only after favoritePetsUiState
                // emits the new name.
                OutlinedTextField(
                    value = state.name!!,
                    onValueChange = onNameChange,
                    modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp).fillMaxWidth(),
                    label = ComposableSingletonsFavoritePetsScreen.petNameLabel,
                    placeholder = ComposableSingletonsFavoritePetsScreen.petNamePlaceholder,
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )
            }
            // The grid shows currentItemsSpecies, filtered only by species here. Any name
            // filtering has to come from the view model through list.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.padding(top = 8.dp),
                contentPadding = PaddingValues(bottom = 4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Keys must be unique across the grid, so two items with the same id make Compose
                // throw. Stable ids also keep each card's state attached to its item when the
                // filter changes.
                items(
                    count = currentItemsSpecies.size,
                    key = { index -> currentItemsSpecies[index].id } // La clave es fundamental
                ) { index ->
                    val item = currentItemsSpecies[index]
                    // The arguments are positional, in this order: name, distance as text, breed
                    // or an empty string, the literal false, and the first image URL or an empty
                    // string when imageURLs is null or empty.
                    CustomCardView(
                        modifier = Modifier.clickable {
                            // The whole card is clickable and passes the item's id with a fixed
                            // true.
                            onPetClick(item.id, true)
                        },
                        item.name,
                        item.distance.toString(),
                        item.breed ?: "",
                        false,
                        item.imageURLs?.firstOrNull() ?: ""
                    )
                }
            }
        }
    }
}

// --- Botón de Selección Fija (Chip Row) ---
@Composable
fun FixedChipRow(
    options: List<String>,
    selected: String?, // Valor seleccionado
    onSelectionChanged: (String) -> Unit, // Lógica Click selección fija
    onSelectionSearchChanged: () -> Unit, // Lógica Click en el botón search
) {
    // The chips share the row width equally through weight(1f), and the search button takes a
    // fixed 60dp at the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // At most four chips are drawn; any options past the fourth are dropped. A chip counts as
        // selected when its text equals selected, so a null selection highlights none.
        options.take(4).forEach { option ->
            FilterChip(
                modifier = Modifier.weight(1f),
                selected = option == selected,
                label = {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = option,
                        textAlign = TextAlign.Center,
                        fontSize = 11.sp
                    )
                },
                onClick = { onSelectionChanged(option) },
                shape = CircleShape,
            )
        }
        // The top padding sits inside the fixed 40dp height, which leaves the button's content
        // 32dp of height.
        OutlinedButton(
            modifier = Modifier.height(40.dp).width(60.dp).padding(top = 8.dp),
            onClick = { onSelectionSearchChanged() },
            content = ComposableSingletonsFavoritePetsScreen.searchButtonContent
        )
    }
}

// --- Botón Segmentado ---
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SegmentedButton() {
    // options and icons are paired by index, so both lists must keep the same length and order, or
    // icons[index] will show the wrong icon or go out of bounds.
    val options = listOf("Mascotas", "Soporte", "Refugio")
    val icons = listOf(
        Icons.Filled.Pets,
        Icons.Filled.SupportAgent,
        Icons.Filled.HouseSiding
    )
    // The selection lives only in this composable and is not passed to any callback. It starts at
    // the first option and resets whenever this composable leaves and re-enters the composition.
    var selectedIndex by remember { mutableIntStateOf(0) }

    SingleChoiceSegmentedButtonRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp)
            .height(36.dp)
    ) {
        // itemShape(index, options.size) rounds only the outer corners of the first and last
        // buttons. Active and inactive content use the same icon, so only the colors given above
        // separate the two states.
        options.forEachIndexed { index, label ->
            SegmentedButton(
                selected = index == selectedIndex,
                onClick = { selectedIndex = index },
                shape = SegmentedButtonDefaults.itemShape(index, options.size),
                colors = SegmentedButtonDefaults.colors(
                    activeContainerColor = red,
                    activeContentColor = Color.White,
                    activeBorderColor = Color.White,
                    inactiveContainerColor = Color.LightGray,
                    inactiveContentColor = Color.Black,
                    inactiveBorderColor = Color.White
                ),
                icon = {

                    SegmentedButtonDefaults.Icon(
                        active = index == selectedIndex, // Indica si el botón está activo (seleccionado)
                        activeContent = { // Ícono a mostrar si el botón está ACTIVO
                            Icon(
                                imageVector = icons[index], // Tu ícono (Pets, Soporte, etc.)
                                contentDescription = null,
                                modifier = Modifier.size(SegmentedButtonDefaults.IconSize)
                            )
                        },
                        inactiveContent = {
                            Icon(
                                imageVector = icons[index], // Mismo ícono, pero se renderizará con colores inactivos
                                contentDescription = null,
                                modifier = Modifier.size(SegmentedButtonDefaults.IconSize)
                            )
                        }
                    )
                },
                label = { Text(label) }
            )
        }
    }
}
