/*
 * Builds the home screen: nearby pets, nearby shelters, banners and pet-category shortcuts, laid
 * out as four rows in one vertical list. HomeScreen is the only part that talks to the view model.
 * It asks for coarse location, forwards the answer to the model, collects uiState and passes three
 * plain lists down to HomeScreenContent. The sections below it keep no state. Each one draws what
 * it is given and sends every tap up through the callbacks it receives. The pet and shelter
 * sections show a fixed empty-state icon and message when their list is empty; otherwise they show
 * horizontally scrolling 300 by 180 dp cards.
 */
package com.jaldeto.android.ui.screens.home

import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.jaldeto.android.R
import com.jaldeto.android.domain.model.PetsItemDistance
import com.jaldeto.android.domain.model.SheltersItemDistance
import com.jaldeto.android.ui.ScreenAppTheme
import com.jaldeto.android.ui.commons.PermissionRequestEffect
import com.jaldeto.android.ui.screens.commons.enums.PetType
import com.jaldeto.android.ui.screens.commons.scaffold.BaseScaffold
import com.jaldeto.android.ui.theme.red
import com.jaldeto.android.utils.toKmString

/**
 * Its defaults come from Hilt through hiltViewModel(), but a caller can supply another
 * HomeViewModel, since the parameter is only defaulted. The five navigation callbacks are passed
 * through unchanged to the section that raises them.
 */
@Composable
fun HomeScreen(
  model: HomeViewModel = hiltViewModel(),

  onPetsClicked: (String) -> Unit,
  onPetClicked: (Int, Boolean) -> Unit,
  onSheltersClicked: () -> Unit,
  onShelterClicked: (Int) -> Unit,
  onItemTypeClick: (ImageItem) -> Unit
) {
  // The permission result goes straight back to the model: a grant calls onPermissionAccept and a
  // denial calls onPermissionDenied. This screen keeps no record of which answer it got.
  PermissionRequestEffect(
    permission = Manifest.permission.ACCESS_COARSE_LOCATION,
    onPermissionResult = { isGranted ->
      if (isGranted) {
        model.onPermissionAccept()
      } else {
        model.onPermissionDenied()
      }
    }
  )
  // collectAsState subscribes to the model's uiState flow, so each new emission recomposes the
  // scaffold and everything below it with the new value.
  val state by model.uiState.collectAsState()

  ScreenAppTheme {
    // The content lambda reads the uiState that BaseScaffold hands back rather than the outer
    // state. Each of the three wrappers is unwrapped through .items here, so HomeScreenContent
    // only ever sees plain lists.
    BaseScaffold(uiState = state, contentWindowInsets = WindowInsets.safeDrawing) { paddingValues, uiState ->
      HomeScreenContent(
        modifier = Modifier.padding(paddingValues).padding(8.dp),
        onItemTypeClick = onItemTypeClick,
        onPetsClicked = onPetsClicked,
        onPetClicked = onPetClicked,
        onShelterClicked = onShelterClicked,
        onSheltersClicked = onSheltersClicked,
        petsByDistance = uiState.petsByDistance.items,
        sheltersByDistance = uiState.sheltersByDistance.items,
        banners = uiState.banners.items
      )
    }
  }
}

/**
 * Everything this draws comes from its parameters, so the same lists and callbacks always give the
 * same screen. The modifier is applied to the outer LazyColumn, which is how HomeScreen's scaffold
 * padding and the extra 8 dp reach it.
 */
@Composable
fun HomeScreenContent(
  modifier: Modifier = Modifier,
  onItemTypeClick: (ImageItem) -> Unit,
  onPetsClicked: (String) -> Unit,
  onPetClicked: (Int, Boolean) -> Unit,
  onShelterClicked: (Int) -> Unit,
  onSheltersClicked: () -> Unit,
  petsByDistance: List<PetsItemDistance>,
  sheltersByDistance: List<SheltersItemDistance>,
  banners: List<com.jaldeto.android.domain.model.BannerItem>
) {
  // Each section is added as a single item, so the column scrolls between whole sections.
  // SpaceBetween only spreads the four sections apart when their total height is less than the
  // viewport.
  LazyColumn(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.SpaceBetween,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The banner row gets an empty click handler, so banners are not connected to any of this
    // screen's navigation callbacks.
    item { BannerSection({}, banners) }
    // A tap on a category icon hands the whole tapped ImageItem to onItemTypeClick, and the caller
    // reads whatever fields it needs from it.
    item { IconsSection(onItemClick = onItemTypeClick) }
    item {
      PetsSection(
        items = petsByDistance,
        onPetClick = onPetClicked,
        onPetAllClick = onPetsClicked)
    }
    // The shelters section comes last and receives both its single-shelter callback and its
    // see-all callback unchanged.
    item { SheltersSection(sheltersByDistance, onShelterClick = onShelterClicked, onShelterAllClick = onSheltersClicked) }
  }
}

/**
 * Draws banners from the domain list as 100 dp rounded, bordered boxes in a horizontal row. Each
 * box shows either a remote image or the bundled placeholder with a caption.
 */
@Composable
fun BannerSection(
  onBannerClick: (BannerItem) -> Unit,
  itemsBanners: List<com.jaldeto.android.domain.model.BannerItem>
) {
  val banners = listOf(
    BannerItem(title = "Promo 1", painterResource(id = R.drawable.banner_temp)),
    BannerItem(title = "Promo 2", painterResource(id = R.drawable.banner_temp)),
    BannerItem(title = "Promo 3", painterResource(id = R.drawable.banner_temp))
  )
  // Only the last three banners are shown, in reverse order
  val banner = itemsBanners.takeLast(3).reversed()

  // Worked example of the selection above: with banners a, b, c, d, e the row shows e, d, c; with
  // a, b it shows b, a. With an empty list the row has no items but still takes its 16 dp vertical
  // padding.
  LazyRow(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 16.dp),
    contentPadding = PaddingValues(horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
  ) {
    items(banner) {
      // fillParentMaxWidth sizes each banner to the row's viewport width. clip comes before
      // background and border so both follow the same 12 dp rounded corners.
      Box(
        modifier = Modifier
          .fillParentMaxWidth()
          .height(100.dp)
          .clip(RoundedCornerShape(12.dp))
          .background(Color.Transparent)
          .border(1.dp, Color.Black, RoundedCornerShape(12.dp))
      ) {
        // A banner with an imageUrl is loaded remotely with no caption. Otherwise the placeholder
        // banner is drawn and the title is laid over its bottom edge.
        if (it.imageUrl.isNotBlank()) {
          // FillWidth scales the image to the box width. The height is fixed at 100 dp, so any
          // part of a taller image falls outside the rounded clip.
          AsyncImage(
            model = it.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(100.dp),
            contentScale = ContentScale.FillWidth,
          )
        } else {
          Image(
            painter = painterResource(id = R.drawable.banner_temp),
            contentDescription = it.title,
            modifier = Modifier
              .fillMaxWidth()
              .height(100.dp),
            contentScale = ContentScale.FillWidth,
          )
          // The caption is declared after the image, so the Box draws it on top. The
          // half-transparent black band keeps the white text readable over the placeholder.
          Text(
            text = it.title,
            modifier = Modifier
              .align(Alignment.BottomCenter)
              .background(Color.Black.copy(alpha = 0.5f))
              .fillMaxWidth()
              .padding(8.dp),
            color = Color.White,
            style = MaterialTheme.typography.bodySmall,
          )
        }
      }
    }
  }
}

/**
 * Shows three fixed category shortcuts, dog, cat and other, whose label and name come from
 * PetTypeHomeEnum. The list is rebuilt on every composition because painterResource must be called
 * inside composition.
 */
@Composable
fun IconsSection(onItemClick: (ImageItem) -> Unit) {
  val imageItems = listOf(
    ImageItem(
      label = PetTypeHomeEnum.DOG.displayName,
      painterResource(id = R.drawable.dog_icon),
      name = PetTypeHomeEnum.DOG.valueFav,
    ),
    ImageItem(
      label = PetTypeHomeEnum.CAT.displayName,
      painterResource(id = R.drawable.cat_icon),
      name = PetTypeHomeEnum.CAT.valueFav,
    ),
    ImageItem(
      label = PetTypeHomeEnum.OTHER.displayName,
      painterResource(id = R.drawable.pets),
      name = PetTypeHomeEnum.OTHER.valueFav,
    )
  )
  LazyRow(
    contentPadding = PaddingValues(horizontal = 24.dp),
    horizontalArrangement = Arrangement.spacedBy(24.dp),
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
      .fillMaxWidth(),
  ) {
    // The clickable modifier sits on the whole Column, so tapping either the icon or its label
    // fires onItemClick with the same item.
    items(imageItems) { item ->
      Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.clickable {
          onItemClick(item)
        }
      ) {
        // Crop fills the 80 dp square, so icons with a different aspect ratio are trimmed rather
        // than letterboxed.
        Image(
          painter = item.painter,
          contentDescription = item.label,
          modifier = Modifier.size(80.dp),
          contentScale = ContentScale.Crop,
        )
        Text(
          text = item.label,
          style = MaterialTheme.typography.bodySmall,
          fontWeight = FontWeight.Bold,
        )
      }
    }
  }
}

/**
 * A header row is always shown. Below it comes either an empty-state icon and message or a row of
 * pet cards. Card taps report the pet id together with its current favorite flag.
 */
@Composable
fun PetsSection(
  items: List<PetsItemDistance>,
  onPetClick: (Int, isFav: Boolean) -> Unit,
  onPetAllClick: (String) -> Unit,
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Tapping anywhere in the header, whether the title, the see-all text or the arrow, calls
    // onPetAllClick with the literal string "All".
    Row(
      modifier = Modifier.clickable { onPetAllClick("All") },
      verticalAlignment = Alignment.Top,
    ) {
      Text(
        text = stringResource(R.string.mascotas_cerca_de_ti),
        modifier = Modifier.padding(8.dp),
        color = Color.Black,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge
      )
      // The weighted spacer takes the header's leftover width and pushes the see-all text and
      // arrow to the right end.
      Spacer(modifier = Modifier.weight(1f))
      Text(
        text = stringResource(R.string.ver_todo),
        modifier = Modifier.padding(top = 10.dp),
        color = red,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
      )
      Icon(
        painter = painterResource(id = R.drawable.noun_next_7894179),
        contentDescription = "all dogs",
        modifier = Modifier
          .padding(top = 10.dp, end = 4.dp, bottom = 8.dp)
          .size(28.dp),
        tint = red
      )
    }
    // An empty list replaces the card row with a fixed icon and message. Any non-empty list, even
    // one with a single pet, goes to the LazyRow instead.
    if (items.isEmpty()) {
      Image(
        painter = painterResource(R.drawable.icon_wb),
        contentDescription = "Empty pets",
        modifier = Modifier
          .size(80.dp)
          .padding(top = 14.dp),
        contentScale = ContentScale.Crop
      )
      Text(
        text = stringResource(R.string.no_hay_mascotas_cerca_de_ti_en_este_momento), modifier = Modifier.padding(
          14.dp
        )
      )
    } else {
      // SpaceBetween only spreads the cards apart when all of them fit in the width; with more
      // cards the row scrolls horizontally.
      LazyRow(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically,
      ) {
        // Every card is a fixed 300 by 180 dp. clickable is placed before border and padding, so
        // the whole card, including its 10 dp inset, is tappable and passes the pet's id and
        // isFavorite.
        items(items) { item ->
          Box(
            modifier = Modifier
              .width(300.dp)
              .height(180.dp)
              .clickable { onPetClick(item.id, item.isFavorite) }
              .border(
                width = 1.dp,
                color = Color.Black,
                shape = RoundedCornerShape(5.dp)
              )
              .padding(10.dp)
              .background(Color.Transparent),
          ) {
            Row(modifier = Modifier.fillMaxWidth()) {
              Column {
                // Only the first URL is used. A null or empty imageURLs list gives the request
                // null data, and no placeholder or error painter is set here, unlike on the
                // shelter card.
                AsyncImage(
                  model = ImageRequest.Builder(LocalContext.current)
                    .data(item.imageURLs?.firstOrNull())
                    .crossfade(true)
                    .build(),
                  contentDescription = null,
                  contentScale = ContentScale.FillHeight,
                  modifier = Modifier.size(160.dp)
                )
              }
              Column(
                modifier = Modifier
                  .weight(1f)
                  .padding(horizontal = 10.dp)
              ) {
                Row(horizontalArrangement = Arrangement.SpaceBetween) {
                  // A null name is shown as "--" so the title line never collapses.
                  Text(
                    text = item.name ?: "--",
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge,
                  )
                }
                // The species string is matched against each PetType's valueSearch. On a match the
                // displayName is shown; otherwise the raw species text is shown, so unknown
                // species still render.
                Text(
                  text = PetType.entries.find { it.valueSearch == item.species }?.displayName ?: item.species,
                  color = Color.Gray,
                  fontWeight = FontWeight.Light,
                  style = MaterialTheme.typography.bodyMedium,
                )
                // A Spacer with only padding and no size acts as a 10 dp vertical gap inside the
                // Column.
                Spacer(modifier = Modifier.padding(bottom = 10.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                  Icon(
                    painter = painterResource(R.drawable.ic_location),
                    contentDescription = "Address",
                    tint = Color.Gray,
                    modifier = Modifier.size(16.dp)
                  )
                  Spacer(modifier = Modifier.padding(start = 4.dp))
                  // The distance is formatted by toKmString and followed by " km". It is limited
                  // to two lines and ends with an ellipsis if it runs longer.
                  Text(
                    text = "${item.distance.toKmString()} km",
                    color = Color.Gray,
                    fontWeight = FontWeight.Light,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                  )
                }
                Spacer(modifier = Modifier.padding(bottom = 5.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                  Icon(
                    painter = painterResource(R.drawable.raza_icons),
                    contentDescription = "Breed",
                    tint = Color.Gray,
                    modifier = Modifier.size(16.dp)
                  )
                  Spacer(modifier = Modifier.padding(start = 4.dp))
                  Text(
                    text = item.breed ?: "--",
                    color = Color.Gray,
                    fontWeight = FontWeight.Light,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                  )
                }
                // The weighted spacer fills the card's leftover height, so the heart
                // row sits at the bottom of the 180dp card.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                  modifier = Modifier.fillMaxWidth(),
                  horizontalArrangement = Arrangement.SpaceBetween
                ) {
                  // The heart is display only, red when isFavorite is true and light gray
                  // otherwise. A tap on it falls through to the card's click, which passes the
                  // same flag.
                  Icon(
                    painter = painterResource(R.drawable.round_favorite_24),
                    contentDescription = "Favorite icon",
                    tint = if (item.isFavorite) red else Color.LightGray
                  )
                }
              }
            }
          }
        }
      }
    }
  }
}

/**
 * Uses the same header, empty-state and card layout as the pet section, filled with shelter name,
 * distance, address, phone and an optional call to action.
 */
@Composable
fun SheltersSection(
  items: List<SheltersItemDistance>,
  onShelterClick: (Int) -> Unit,
  onShelterAllClick: () -> Unit
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 2.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Unlike the pet header, a tap here calls onShelterAllClick with no argument.
    Row(modifier = Modifier.clickable { onShelterAllClick() }, verticalAlignment = Alignment.Top) {
      Text(
        text = stringResource(R.string.refugios_cerca_de_ti),
        modifier = Modifier.padding(8.dp),
        color = Color.Black,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge
      )
      Spacer(modifier = Modifier.weight(1f))
      Text(
        text = stringResource(R.string.ver_todo),
        modifier = Modifier.padding(top = 10.dp),
        color = red,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
      )
      Icon(
        painter = painterResource(id = R.drawable.noun_next_7894179),
        contentDescription = stringResource(R.string.all_shelters),
        modifier = Modifier
          .padding(top = 10.dp, end = 4.dp, bottom = 8.dp)
          .size(28.dp),
        tint = red
      )
    }

    if (items.isEmpty()) {
      Image(
        painter = painterResource(R.drawable.icon_wb),
        contentDescription = "Empty shelters",
        modifier = Modifier
          .size(80.dp)
          .padding(top = 14.dp),
        contentScale = ContentScale.Crop
      )
      Text(
        text = stringResource(R.string.no_hay_protectoras_cerca_de_ti_en_este_momento), modifier = Modifier.padding(
          14.dp
        )
      )
    } else {
      LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically,
      ) {
        // LocalContext is read inside each item's composable scope, because composition locals can
        // only be read during composition. ImageRequest.Builder needs that context.
        items(items) { item ->
          val context = LocalContext.current
          Box(
            modifier = Modifier
              .width(300.dp)
              .height(180.dp)
              .clickable { onShelterClick(item.id) }
              .border(
                width = 1.dp,
                color = Color.Black,
                shape = RoundedCornerShape(5.dp)
              )
              .padding(10.dp)
              .background(Color.Transparent),
          ) {
            Row(modifier = Modifier.fillMaxWidth()) {
              Column {
                // The placeholder painter shows while imageURL loads and the error painter shows
                // if the load fails, so the 160 dp slot is never left blank.
                AsyncImage(
                  model = ImageRequest.Builder(context = context)
                    .data(item.imageURL)
                    .crossfade(true)
                    .build(),
                  contentDescription = stringResource(R.string.loaded_shelter_image),
                  contentScale = ContentScale.FillHeight,
                  modifier = Modifier.size(160.dp),
                  placeholder = painterResource(R.drawable.place_holder),
                  error = painterResource(R.drawable.placeholder_error),
                )
              }
              Column(
                modifier = Modifier
                  .weight(1f)
                  .padding(horizontal = 10.dp)
              ) {
                Text(
                  text = item.name,
                  color = Color.Black,
                  fontWeight = FontWeight.Bold,
                  style = MaterialTheme.typography.bodyLarge,
                )
                Text(
                  text = "${item.distance.toKmString()} km ",
                  color = Color.Gray,
                  fontWeight = FontWeight.Light,
                  style = MaterialTheme.typography.bodyMedium,
                )
                // This weighted spacer takes the height left under the name and distance, which
                // moves the address, phone and call to action toward the bottom of the card.
                Spacer(modifier = Modifier.weight(1f))

                Row(modifier = Modifier.fillMaxWidth()) {
                  Icon(
                    painter = painterResource(R.drawable.ic_location),
                    contentDescription = "Direccion del refugio",
                    tint = Color.Gray,
                    modifier = Modifier.size(16.dp)
                  )
                  Spacer(modifier = Modifier.padding(start = 4.dp))
                  // Address and phone are each capped at two lines with an ellipsis, which keeps
                  // long values from crowding the other rows in the fixed-height card.
                  Text(
                    text = item.address,
                    color = Color.Gray,
                    fontWeight = FontWeight.Light,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                  )
                }

                Spacer(modifier = Modifier.padding(bottom = 5.dp))

                Row(modifier = Modifier.fillMaxWidth()) {
                  Icon(
                    painter = painterResource(R.drawable.mobile_24px),
                    contentDescription = stringResource(R.string.icon_phone),
                    tint = Color.Gray,
                    modifier = Modifier.size(16.dp)
                  )
                  Spacer(modifier = Modifier.padding(start = 4.dp))
                  Text(
                    text = item.phone,
                    color = Color.Gray,
                    fontWeight = FontWeight.Light,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                  )
                }
                Spacer(modifier = Modifier.padding(bottom = 10.dp))
                // The adoption call to action appears only for shelters with a website.
                if (!item.websiteURL.isNullOrBlank()) {
                  // mergeDescendants with heading() makes accessibility services treat this
                  // call-to-action text as a single heading node.
                  Text(
                    text = stringResource(R.string.adopta_un_nuevo_amigo),
                    color = red,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.semantics(mergeDescendants = true) { heading() }
                  )
                }
              }
            }
          }
        }
      }
    }
  }
}
