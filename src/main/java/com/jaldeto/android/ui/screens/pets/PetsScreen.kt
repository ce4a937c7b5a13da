/*
 * Shows a paged two-column grid of pets, each card with its distance, breed and favourite flag.
 * PetsScreen requests coarse location, calls the view model's onUiReady once that request is
 * answered, and wraps the content in BaseScaffold, which is driven by the view model's uiState.
 * PetsScreenContent collects the view model's pets flow as lazy paging items and picks between a
 * loading spinner, an empty message, an error panel and the grid. PetsList lays out the loaded
 * items, and PetItem turns one item into a CustomCardView that reports the pet's id and favourite
 * flag when clicked.
 */
package com.jaldeto.android.ui.screens.pets

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.jaldeto.android.domain.model.PetsItemDistancePage
import com.jaldeto.android.ui.ScreenAppTheme
import com.jaldeto.android.ui.commons.PermissionRequestEffect
import com.jaldeto.android.ui.screens.commons.CustomCardView
import com.jaldeto.android.ui.screens.commons.scaffold.BaseScaffold
import com.jaldeto.android.utils.toKmString

import kotlinx.coroutines.flow.Flow

@Composable
fun PetsScreen(
    modifier: Modifier = Modifier,
    model: PetsViewModel = hiltViewModel(),
    onPetClick: (id: Int, isFav: Boolean) -> Unit,
    specie: String?,
) {
    // The UI is marked ready once the permission request has been answered, whatever the result
    PermissionRequestEffect(
        permission = Manifest.permission.ACCESS_COARSE_LOCATION,
        onPermissionResult = { model.onUiReady() },
    )

    // uiState must be a StateFlow, since collectAsState is called without an initial value; each
    // emission recomposes the scaffold.
    val state by model.uiState.collectAsState()

    ScreenAppTheme {
       BaseScaffold(
            uiState = state,
            modifier = modifier,
            contentWindowInsets = WindowInsets.safeDrawing
        ) { paddingValues, data ->
            PetsScreenContent(onPetClick,Modifier,model.pets)
        }
    }
}

@Composable
private fun PetsScreenContent(onPetClick: (id: Int, isFav: Boolean) -> Unit, modifier: Modifier = Modifier,
                              petsPage: Flow<PagingData<PetsItemDistancePage>>){

    // The collected paging items keep their load state across recompositions, and every branch
    // below reads only their loadState and itemCount.
    val petsPagingItems = petsPage.collectAsLazyPagingItems()

        // Order matters: the first two cases apply only while nothing has loaded, so a refresh
        // over existing items falls through to the grid instead of a full-screen spinner. If
        // refresh is an error with 0 items, neither of them matches and the error panel is shown;
        // if refresh is loading with 0 items, the spinner wins even when hasError is true.
        when {
            petsPagingItems.loadState.refresh is LoadState.Loading && petsPagingItems.itemCount == 0 -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(64.dp),
                        color = Color.White
                    )
                }
            }
            petsPagingItems.loadState.refresh is LoadState.NotLoading && petsPagingItems.itemCount == 0 -> {
                Text(text = "Todavía no hay pets")
            }
            // hasError is true when refresh, prepend or append has failed, so a failed next-page
            // load also replaces the grid with the red panel.
            petsPagingItems.loadState.hasError -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Red),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "Ha ocurrido un error")
                }
            }
            else -> {
                PetsList(petsPagingItems, modifier,onPetClick)
                // Shown only while the next page loads, as a second full-size centred Box emitted
                // after the grid.
                if(petsPagingItems.loadState.append is LoadState.Loading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(64.dp),
                            color = Color.White
                        )
                    }
                }
            }
        }

}

/**
 * The caller's modifier goes only on the outer Box, with the 4 dp top padding added to it.
 */
@Composable
fun PetsList(
    petsPagingItems: LazyPagingItems<PetsItemDistancePage>,
    modifier: Modifier,
    onPetClick: (id: Int, isFav: Boolean) -> Unit
){

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 4.dp),
        contentAlignment = Alignment.TopCenter
    ) {

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(
                start = 12.dp,
                top = 4.dp,
                end = 12.dp,
                bottom = 4.dp
            ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Reading petsPagingItems[index] tells the pager which position is being shown, and
            // that is what triggers loading further pages while scrolling. A null entry is a
            // placeholder that has not loaded yet, so its cell stays empty.
            items(petsPagingItems.itemCount) { index ->
                val pet = petsPagingItems[index]
                if (pet != null) {
                    PetItem(pet,onPetClick)
                }
            }
        }
    }
}
/**
 * Converts the item's distance with toKmString and passes a fallback text when breed is null.
 */
@Composable
fun PetItem(
    petsItem: PetsItemDistancePage,
    onPetClick: (id: Int, isFav:  Boolean) -> Unit
){
    // A null list takes the else branch, while an empty list gives null from firstOrNull, so
    // imageUrl can receive either value.
    val url = if (petsItem.imageURLs != null) petsItem.imageURLs.firstOrNull() else ""
    val title = petsItem.name
    val distance = petsItem.distance.toKmString()
    val isFav = petsItem.isFavorite
    val breed = petsItem.breed ?: "No disponible"

    CustomCardView(
        modifier = Modifier
            .clickable {
            // Reads isFavorite from the item itself, the same value that isFav passes to the card.
            onPetClick(petsItem.id,petsItem.isFavorite)
        },
        fullName = title,
        distanceKm = distance,
        breed = breed,
        isFavorite = isFav ,
        imageUrl = url,
    )
}
