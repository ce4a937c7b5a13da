/*
 * Builds the pet search screen from a view model's state: the Results case of the search result
 * decides whether it shows a filter form, an error, a loading dialog or a two-column grid of found
 * pets. The form has a city field that asks the view model to geocode the typed text, and six rows
 * of filter chips whose checked state is read back from the view model's selected sets. A chip tap
 * edits a local snapshot list and calls the matching toggle on the view model, and the search
 * button calls searchNow. A tapped card passes its pet id and favourite flag to the caller.
 */
package com.jaldeto.android.ui.screens.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeto.android.R
import com.jaldeto.android.Results
import com.jaldeto.android.domain.model.PetsSearch
import com.jaldeto.android.domain.model.PetsSearchItem
import com.jaldeto.android.ui.ScreenAppTheme
import com.jaldeto.android.ui.screens.commons.CustomCardView
import com.jaldeto.android.ui.screens.commons.enums.AdoptionStatus
import com.jaldeto.android.ui.screens.commons.enums.AdoptionType
import com.jaldeto.android.ui.screens.commons.enums.Age
import com.jaldeto.android.ui.screens.commons.enums.Gender
import com.jaldeto.android.ui.screens.commons.enums.PetType
import com.jaldeto.android.ui.screens.commons.enums.Size
import com.jaldeto.android.ui.screens.commons.scaffold.BaseScaffold
import com.jaldeto.android.ui.screens.commons.scaffold.ErrorText
import com.jaldeto.android.ui.screens.commons.scaffold.LoadingDialog
import com.jaldeto.android.ui.theme.red

/**
 * Entry composable. The view model defaults to the Hilt-provided instance scoped to the current
 * navigation destination, so callers normally pass only onPetClick.
 */
@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    model: SearchViewModel = hiltViewModel(),
    onPetClick: (petId: Int, favorite: Boolean) -> Unit,
) {
    // Both flows are collected here, and each emission recomposes the screen. uiState drives the
    // scaffold, while resultPets picks which branch SearchScreenContent draws.
    val uiState by model.uiState.collectAsState()
    val resultPets by model.resultPets.collectAsState()

    // The theme wraps the scaffold, so every MaterialTheme lookup in the form and grid resolves
    // inside it.
    ScreenAppTheme {
        // The scaffold gets the safe-drawing insets and hands the content lambda two values. The
        // first is ignored and isRefreshing is forwarded unchanged.
        BaseScaffold(
            uiState = uiState,
            modifier = modifier,
            contentWindowInsets = WindowInsets.safeDrawing,
        ) { _, isRefreshing ->
            SearchScreenContent(
                model = model,
                isRefreshing = isRefreshing,
                results = resultPets,
                onPetClick = onPetClick,
            )
        }
    }
}


/**
 * Holds the per-filter state and switches the body on the result case. Only the Empty case
 * composes the filter form. When the result moves to Loading, Error or Success, the form leaves
 * composition and any state remembered inside it, such as the typed city, is dropped.
 */
@Composable
private fun SearchScreenContent(
    modifier: Modifier = Modifier,
    model: SearchViewModel,
    isRefreshing: Boolean,
    results: Results<PetsSearch>,
    onPetClick: (petId: Int, favorite: Boolean) -> Unit,
) {
    // Enum entries are remembered, so every recomposition reuses the same list. Chips are drawn in
    // the entries' declaration order.
    val petTypes = remember { PetType.entries }
    // Remembered at this level rather than inside FilterSearch, so the list outlives the form
    // being swapped out for results. The checked look of each chip comes from the collected set on
    // the next line.
    val petTypeSelection = remember { mutableStateListOf<PetType>() }
    // Set held by the view model. Membership in it decides whether a pet type chip is drawn as
    // selected.
    val selectedPetTypes by model.selectedPetTypes.collectAsState()

    // The same trio of remembered entries, local list and collected set repeats for genders,
    // sizes, ages, adoption types and adoption statuses. Each trio is paired with its own toggle
    // method inside FilterSearch.
    val genders = remember { Gender.entries }
    val genderSelection = remember { mutableStateListOf<Gender>() }
    val selectedGenders by model.selectedGender.collectAsState()

    val sizes = remember { Size.entries }
    val sizeSelection = remember { mutableStateListOf<Size>() }
    val selectedSizes by model.selectedSize.collectAsState()

    val ages = remember { Age.entries }
    val ageSelection = remember { mutableStateListOf<Age>() }
    val selectedAges by model.selectedAge.collectAsState()

    val adoptionTypes = remember { AdoptionType.entries }
    val adoptionTypeSelection = remember { mutableStateListOf<AdoptionType>() }
    val selectedAdoptionTypes by model.selectedAdoptionType.collectAsState()

    val adoptionStatuses = remember { AdoptionStatus.entries }
    val adoptionStatusSelection = remember { mutableStateListOf<AdoptionStatus>() }
    val selectedAdoptionStatuses by model.selectedAdoptionStatus.collectAsState()

    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Picks the body from the result case. Empty is the only case that shows the filters.
        when (results) {
            Results.Empty -> {
                // Passes every option list, selected set and local list into the form, plus the
                // view model for the city lookup, the toggles and the search button.
                FilterSearch(
                    modifier = modifier,
                    petTypes = petTypes,
                    selectedPetTypes = selectedPetTypes,
                    petTypeSelection = petTypeSelection,
                    model = model,
                    genders = genders,
                    selectedGenders = selectedGenders,
                    genderSelection = genderSelection,
                    sizes = sizes,
                    selectedSizes = selectedSizes,
                    sizeSelection = sizeSelection,
                    ages = ages,
                    selectedAges = selectedAges,
                    ageSelection = ageSelection,
                    adoptionTypes = adoptionTypes,
                    selectedAdoptionTypes = selectedAdoptionTypes,
                    adoptionTypeSelection = adoptionTypeSelection,
                    adoptionStatuses = adoptionStatuses,
                    selectedAdoptionStatuses = selectedAdoptionStatuses,
                    adoptionStatusSelection = adoptionStatusSelection,
                )
            }

            is Results.Error -> {
                // Shows the error's message as text. The dismiss callback does nothing, so
                // dismissing changes no state here.
                ErrorText(
                    text = results.error.message,
                    modifier = modifier,
                    onDismiss = { }
                )
            }

            // Only the dialog is drawn in this case; neither the form nor the grid is composed
            // while loading.
            Results.Loading -> {
                LoadingDialog()
            }

            is Results.Success -> {
                results.let {
                    // results is smart-cast to Success here, so data is reachable. Its items go to
                    // the grid as they are, in the order the view model supplied.
                    val list = it.data.items
                    SearchResult(list = list, modifier = modifier, onPetClick = onPetClick)
                }
            }
        }
    }
}

/**
 * Lays the results out two per row. The modifier from the screen is reused on each card with a
 * click handler added.
 */
@Composable
private fun SearchResult(
    list: List<PetsSearchItem>,
    modifier: Modifier,
    onPetClick: (petId: Int, favorite: Boolean) -> Unit,
) {
    // Fixed(2) gives two equal-width columns whatever the screen width. The 12dp start and 8dp end
    // padding make the side insets uneven. Only horizontal spacing is set, so no extra gap is
    // added between rows.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(
            start = 12.dp,
            top = 4.dp,
            end = 8.dp,
            bottom = 4.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Each cell is keyed by pet id, so Compose keeps a card's state tied to the same pet when
        // the list changes. Lazy grid keys must be unique, so two items sharing an id in one list
        // fail at runtime.
        items(
            count = list.size,
            key = { index ->
                list[index].id
            }) { index ->
            val item = list[index]
            // Distance is shown through toString with no rounding or unit formatting. When a pet
            // has no image URLs, firstOrNull hands the card null.
            CustomCardView(
                modifier = modifier.clickable {
                    // Reports the tapped pet's id and favourite flag as they are in this result
                    // item, not as re-read from anywhere else.
                    onPetClick(item.id, item.isFavorite)
                },
                fullName = item.name,
                distanceKm = item.distance.toString(),
                breed = item.breed,
                isFavorite = item.isFavorite,
                imageUrl = item.imageURLs.firstOrNull(),
            )
        }
    }
}

/**
 * Draws the filter form as one LazyColumn: a heading, the city lookup, then six label-and-chip-row
 * pairs separated by 8dp spacers, with the search button last. Each chip row reads selection from
 * a set passed in and writes through both a SnapshotStateList and a view model toggle. FlowColumn
 * and FlowRow need the experimental layout opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FilterSearch(
    modifier: Modifier,
    petTypes: List<PetType>,
    selectedPetTypes: Set<PetType>,
    petTypeSelection: SnapshotStateList<PetType>,
    model: SearchViewModel,
    genders: List<Gender>,
    selectedGenders: Set<Gender>,
    genderSelection: SnapshotStateList<Gender>,
    sizes: List<Size>,
    selectedSizes: Set<Size>,
    sizeSelection: SnapshotStateList<Size>,
    ages: List<Age>,
    selectedAges: Set<Age>,
    ageSelection: SnapshotStateList<Age>,
    adoptionTypes: List<AdoptionType>,
    selectedAdoptionTypes: Set<AdoptionType>,
    adoptionTypeSelection: SnapshotStateList<AdoptionType>,
    adoptionStatuses: List<AdoptionStatus>,
    selectedAdoptionStatuses: Set<AdoptionStatus>,
    adoptionStatusSelection: SnapshotStateList<AdoptionStatus>
) {
    // One colour set is shared by every chip in the form. Selected chips get the app's red fill
    // with onPrimary label and icon. The disabled colours use surface at 12% alpha and onSurface
    // at 38% alpha.
    val chipColors = FilterChipDefaults.filterChipColors(
        containerColor = MaterialTheme.colorScheme.surface,
        labelColor = MaterialTheme.colorScheme.onSurface,
        iconColor = MaterialTheme.colorScheme.onSurfaceVariant,
        disabledContainerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.12f),
        disabledLabelColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
        disabledLeadingIconColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
        selectedContainerColor = red, // Color de fondo cuando el chip está seleccionado.
        selectedLabelColor = MaterialTheme.colorScheme.onPrimary,     // Color del texto.
        selectedLeadingIconColor = MaterialTheme.colorScheme.onPrimary, // Color del ícono de inicio.
    )

    // Items are emitted lazily, top to bottom, in the order declared below. Because the column
    // fills the screen, SpaceAround spreads the items only when their total height is less than
    // the viewport.
    LazyColumn(
        modifier = modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 4.dp),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {

        item { Text(stringResource(R.string.buscar)) }
        // Input text de Ciudad donde quiere encontrar mascotas
        item {
            // The typed city lives only in this lazy item's composition, not in the view model. It
            // resets to empty whenever the item leaves composition, for example when it is
            // scrolled far out of view or the form is replaced by results.
            var city by remember { mutableStateOf("") }
            // The three lookup flows are read inside this item, so starting a lookup, getting an
            // error or receiving coordinates recomposes this item's content.
            val cityCoordinates by model.cityCoordinates.collectAsState()
            val isLocating by model.isLocatingCity.collectAsState()
            val locationErrorMessage by model.locationError.collectAsState()
            // Stacks the field, the spinner, the error text and the coordinates vertically. Each
            // of the last three appears only while its state is set.
            FlowColumn(
                modifier = Modifier.fillMaxWidth(),
            ) {
                FlowRow(
                    modifier = Modifier
                        .padding(start = 4.dp)
                ) {
                    // Every keystroke replaces city, and singleLine keeps Enter from adding line
                    // breaks. The trailing confirm icon is enabled only while no lookup runs and
                    // the text has a non-blank character, so an empty field or "   " cannot start
                    // a lookup. A press sends the untrimmed text, surrounding spaces included, to
                    // fetchCoordinatesForCity.
                    OutlinedTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = city,
                        onValueChange = { city = it },
                        label = { Text("Ciudad") },
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                        trailingIcon = {
                            IconButton(
                                onClick = { model.fetchCoordinatesForCity(city) },
                                enabled = !isLocating && city.isNotBlank()
                            ) {
                                // The tint repeats the enabled condition, so the icon is drawn in
                                // the primary colour when tappable and in onSurface at 38% alpha
                                // otherwise.
                                Icon(
                                    imageVector = Icons.Filled.Done,
                                    contentDescription = stringResource(R.string.confirmar_ciudad_y_buscar_ubicaci_n),
                                    tint = if (!isLocating && city.isNotBlank()) {
                                        MaterialTheme.colorScheme.primary
                                    } else {
                                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
                                    }
                                )
                            }
                        },
                        isError = locationErrorMessage != null,
                    )
                }
                // The spinner shows while the view model reports a lookup in progress. The same
                // flag disables the confirm icon, so no second lookup can start from here until it
                // clears.
                if (isLocating) {
                    CircularProgressIndicator(Modifier.padding(top = 8.dp))
                }

                // Any non-null message is shown under the field in the error colour. The field's
                // isError outline follows the same null check.
                locationErrorMessage?.let {
                    Text(
                        text = it,
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier.padding(top = 4.dp),
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                // Formats each coordinate to four decimals, so a latitude of 12.345678 prints as
                // 12.3457. String.format without a locale uses the device default, so the decimal
                // separator may be a comma.
                cityCoordinates?.let { coords ->
                    Text(
                        text = "Ubicación encontrada: Lat ${
                            String.format(
                                "%.4f",
                                coords.latitude
                            )
                        }, Lon ${String.format("%.4f", coords.longitude)}",
                        modifier = Modifier.padding(top = 4.dp),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // This spacer sits after the FlowColumn inside the same lazy item, so the 8dp gap
            // belongs to the city item.
            Spacer(Modifier.height(8.dp))
        }

        item {
            Text(
                text = stringResource(R.string.tipo_de_mascota)
            )
        }

        item {
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    8.dp,
                    Alignment.Start
                )
            ) {
                // One chip per pet type, in entry order. The selection, elevation and border are
                // recomputed for each chip on every recomposition of this item.
                for (petType in petTypes) {
                    // The flag is read from the view model's set at composition time and captured
                    // by the click lambda, so a tap acts on the state shown when the chip was last
                    // drawn.
                    val selected = selectedPetTypes.contains(petType)
                    // The same elevation values are used by every chip in every row. Only press,
                    // focus, hover and drag raise a chip, and a disabled chip stays flat.
                    val elevation = FilterChipDefaults.filterChipElevation(
                        pressedElevation = 4.dp,
                        focusedElevation = 3.dp,
                        hoveredElevation = 3.dp,
                        draggedElevation = 6.dp,
                        disabledElevation = 0.dp
                    )

                    // The border turns red when selected, matching the red selected fill from
                    // chipColors, and uses the theme outline colour otherwise.
                    val border = BorderStroke(
                        width = 1.dp,
                        color = if (selected) red else MaterialTheme.colorScheme.outline
                    )
                    FilterChip(
                        selected = selected,
                        onClick = {
                            if (selected) {
                                // The local list is edited by the captured flag rather than by
                                // checking its own contents, and the view model toggle runs after
                                // it on every tap. The set that decides the chip's look therefore
                                // changes only through togglePetTypeSelection.
                                petTypeSelection.remove(petType)
                            } else petTypeSelection.add(petType)
                            model.togglePetTypeSelection(petType)
                        },
                        label = { Text(petType.displayName) },
                        leadingIcon = if (selected) {
                            {
                                // The check icon appears only on selected chips. Passing null
                                // otherwise leaves unselected chips with no leading slot, so a
                                // chip widens when selected.
                                Icon(
                                    imageVector = Icons.Filled.Done,
                                    contentDescription = "Done icon",
                                    modifier = Modifier.size(FilterChipDefaults.IconSize)
                                )
                            }
                        } else {
                            null
                        },
                        shape = RoundedCornerShape(8.dp),
                        colors = chipColors,
                        elevation = elevation,
                        border = border
                    )
                }
            }
        }

        item {
            Spacer(Modifier.height(8.dp))
        }

        item {
            Text(
                text = stringResource(R.string.genero)
            )
        }
        item {
            // Unlike the pet type row, this row adds 4dp between wrapped lines. The chips below
            // follow the pet type pattern, wired to genderSelection and toggleGenderSelection.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                for (gender in genders) {
                    val selected = selectedGenders.contains(gender)
                    val elevation = FilterChipDefaults.filterChipElevation(
                        pressedElevation = 4.dp,
                        focusedElevation = 3.dp,
                        hoveredElevation = 3.dp,
                        draggedElevation = 6.dp,
                        disabledElevation = 0.dp
                    )

                    val border = BorderStroke(
                        width = 1.dp,
                        color = if (selected) red else MaterialTheme.colorScheme.outline
                    )
                    FilterChip(
                        selected = selected,
                        onClick = {
                            if (selected) {
                                // Same edit-then-toggle order as the pet type chips. The chip's
                                // look changes only once toggleGenderSelection updates the
                                // collected gender set.
                                genderSelection.remove(gender)
                            } else genderSelection.add(gender)
                            model.toggleGenderSelection(gender)
                        },
                        label = { Text(gender.displayName) },
                        leadingIcon = if (selected) {
                            {
                                Icon(
                                    imageVector = Icons.Filled.Done,
                                    contentDescription = "Done icon",
                                    modifier = Modifier.size(FilterChipDefaults.IconSize)
                                )
                            }
                        } else {
                            null
                        },
                        shape = RoundedCornerShape(8.dp),
                        colors = chipColors,
                        elevation = elevation,
                        border = border
                    )
                }
            }
        }

        item {
            Spacer(Modifier.height(8.dp))
        }

        item {
            Text(
                text = stringResource(R.string.tama_o)
            )
        }

        item {
            // Sizes use the gender row's layout, with 4dp between wrapped lines. Chips are wired
            // to sizeSelection and toggleSizeSelection.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                for (size in sizes) {
                    val selected = selectedSizes.contains(size)
                    val elevation = FilterChipDefaults.filterChipElevation(
                        pressedElevation = 4.dp,
                        focusedElevation = 3.dp,
                        hoveredElevation = 3.dp,
                        draggedElevation = 6.dp,
                        disabledElevation = 0.dp
                    )

                    val border = BorderStroke(
                        width = 1.dp,
                        color = if (selected) red else MaterialTheme.colorScheme.outline
                    )
                    FilterChip(
                        selected = selected,
                        onClick = {
                            if (selected) {
                                // As in the other rows, the local size list is flipped by the
                                // captured flag before the view model toggle runs.
                                sizeSelection.remove(size)
                            } else sizeSelection.add(size)
                            model.toggleSizeSelection(size)
                        },
                        label = { Text(size.displayName) },
                        leadingIcon = if (selected) {
                            {
                                Icon(
                                    imageVector = Icons.Filled.Done,
                                    contentDescription = "Done icon",
                                    modifier = Modifier.size(FilterChipDefaults.IconSize)
                                )
                            }
                        } else {
                            null
                        },
                        shape = RoundedCornerShape(8.dp),
                        colors = chipColors,
                        elevation = elevation,
                        border = border
                    )
                }
            }
        }

        item {
            Spacer(Modifier.height(8.dp))
        }

        item {
            Text(
                text = stringResource(R.string.edad)
            )
        }

        item {
            // Ages use the same layout and chip pattern, wired to ageSelection and
            // toggleAgeSelection.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                for (age in ages) {
                    val selected = selectedAges.contains(age)
                    val elevation = FilterChipDefaults.filterChipElevation(
                        pressedElevation = 4.dp,
                        focusedElevation = 3.dp,
                        hoveredElevation = 3.dp,
                        draggedElevation = 6.dp,
                        disabledElevation = 0.dp
                    )

                    val border = BorderStroke(
                        width = 1.dp,
                        color = if (selected) red else MaterialTheme.colorScheme.outline
                    )
                    FilterChip(
                        selected = selected,
                        onClick = {
                            if (selected) {
                                // The captured flag decides remove or add for the local age list,
                                // then toggleAgeSelection updates the set the chips are drawn
                                // from.
                                ageSelection.remove(age)
                            } else ageSelection.add(age)
                            model.toggleAgeSelection(age)
                        },
                        label = { Text(age.displayName) },
                        leadingIcon = if (selected) {
                            {
                                Icon(
                                    imageVector = Icons.Filled.Done,
                                    contentDescription = "Done icon",
                                    modifier = Modifier.size(FilterChipDefaults.IconSize)
                                )
                            }
                        } else {
                            null
                        },
                        shape = RoundedCornerShape(8.dp),
                        colors = chipColors,
                        elevation = elevation,
                        border = border
                    )
                }
            }
        }

        item {
            Spacer(Modifier.height(8.dp))
        }

        item {
            Text(
                text = stringResource(R.string.tipo_de_adopci_n)
            )
        }

        item {
            // This row is inset 8dp on each side instead of the 4dp used by the rows above. Chips
            // are wired to adoptionTypeSelection and toggleAdoptionTypeSelection.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                for (adoptionType in adoptionTypes) {
                    val selected = selectedAdoptionTypes.contains(adoptionType)
                    val elevation = FilterChipDefaults.filterChipElevation(
                        pressedElevation = 4.dp,
                        focusedElevation = 3.dp,
                        hoveredElevation = 3.dp,
                        draggedElevation = 6.dp,
                        disabledElevation = 0.dp
                    )

                    val border = BorderStroke(
                        width = 1.dp,
                        color = if (selected) red else MaterialTheme.colorScheme.outline
                    )
                    FilterChip(
                        selected = selected,
                        onClick = {
                            if (selected) {
                                // Same edit-then-toggle order; the chip redraws from the view
                                // model's adoption type set once it emits.
                                adoptionTypeSelection.remove(adoptionType)
                            } else adoptionTypeSelection.add(adoptionType)
                            model.toggleAdoptionTypeSelection(adoptionType)
                        },
                        label = { Text(adoptionType.displayName) },
                        leadingIcon = if (selected) {
                            {
                                Icon(
                                    imageVector = Icons.Filled.Done,
                                    contentDescription = "Done icon",
                                    modifier = Modifier.size(FilterChipDefaults.IconSize)
                                )
                            }
                        } else {
                            null
                        },
                        shape = RoundedCornerShape(8.dp),
                        colors = chipColors,
                        elevation = elevation,
                        border = border
                    )
                }
            }
        }

        item {
            Spacer(Modifier.height(8.dp))
        }

        item {
            Text(
                text = stringResource(R.string.estado_de_adopci_n)
            )
        }

        item {
            // Adoption statuses also use the 8dp side inset. Chips are wired to
            // adoptionStatusSelection and toggleAdoptionStatusSelection.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                for (adoptionStatus in adoptionStatuses) {
                    val selected = selectedAdoptionStatuses.contains(adoptionStatus)
                    val elevation = FilterChipDefaults.filterChipElevation(
                        pressedElevation = 4.dp,
                        focusedElevation = 3.dp,
                        hoveredElevation = 3.dp,
                        draggedElevation = 6.dp,
                        disabledElevation = 0.dp
                    )

                    val border = BorderStroke(
                        width = 1.dp,
                        color = if (selected) red else MaterialTheme.colorScheme.outline
                    )
                    FilterChip(
                        selected = selected,
                        onClick = {
                            if (selected) {
                                // Same edit-then-toggle order. The chip's look follows the view
                                // model's adoption status set, not the local list.
                                adoptionStatusSelection.remove(adoptionStatus)
                            } else adoptionStatusSelection.add(adoptionStatus)
                            model.toggleAdoptionStatusSelection(adoptionStatus)
                        },
                        label = { Text(adoptionStatus.displayName) },
                        leadingIcon = if (selected) {
                            {
                                Icon(
                                    imageVector = Icons.Filled.Done,
                                    contentDescription = "Done icon",
                                    modifier = Modifier.size(FilterChipDefaults.IconSize)
                                )
                            }
                        } else {
                            null
                        },
                        shape = RoundedCornerShape(8.dp),
                        colors = chipColors,
                        elevation = elevation,
                        border = border
                    )
                }
            }
        }

        item {

        }

        item {
            // The button passes nothing to searchNow: neither the typed city nor the local
            // selection lists. Only state already held by the view model can reach the search.
            SearchButton(onClick = { model.searchNow() })
        }
    }
}

/**
 * A full-width button with a fixed ARGB container colour at 60% alpha and white text, so its look
 * does not follow the theme. Its label is a literal string rather than a string resource.
 */
@Composable
private fun SearchButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFFFF9800).copy(alpha = 0.6f),
            contentColor = Color.White,
        ),
    ) {
        Text("Buscar ahora")
    }
}
