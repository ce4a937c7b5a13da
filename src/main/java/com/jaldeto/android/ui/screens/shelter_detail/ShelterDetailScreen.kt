/*
 * Renders a shelter's detail page. It shows a header photo with a translucent info card, a row of
 * round contact buttons, and a two-tab section that lists the shelter's pets or shows its
 * description and adoption policy. ShelterDetailScreen gets the view model, calls onUiReady once,
 * collects uiState and passes the loaded data through BaseScaffold to ShelterDetailScreenMain.
 * Each contact button builds an Android Intent and turns a missing handler into a log entry and a
 * Toast. ShelterTabs keeps the chosen tab in local state and hands the pet list to
 * PetsByShelterID, which reports each tapped pet's id and favorite flag to onPetClick.
 */
package com.jaldeto.android.ui.screens.shelter_detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.RenderEffect
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.rememberAsyncImagePainter
import com.jaldeto.android.R
import com.jaldeto.android.ui.ScreenAppTheme
import com.jaldeto.android.domain.model.PetsByDistance
import com.jaldeto.android.domain.model.Shelters
import com.jaldeto.android.ui.screens.commons.CustomCardView
import com.jaldeto.android.ui.screens.commons.scaffold.BaseScaffold
import com.jaldeto.android.ui.theme.red
import com.jaldeto.android.utils.toKmString

/**
 * Entry composable wired to the Hilt view model. onPetClick is passed down unchanged to the pet
 * grid, where it receives the tapped pet's id and its current favorite flag.
 */
@Composable
fun ShelterDetailScreen(
    modifier: Modifier = Modifier,
    model: ShelterDetailViewModel = hiltViewModel(),
    onBackButtonClick: () -> Boolean,
    onPetClick: (Int, Boolean) -> Unit,
) {
    // The constant key makes the effect launch once when the screen enters composition.
    // Recompositions caused by new uiState values do not restart it, so onUiReady runs again only
    // after the screen leaves and re-enters composition.
    LaunchedEffect(key1 = true) {
        model.onUiReady()
    }

    // collectAsState turns the view model's uiState into Compose state. Because state.value is
    // read when calling BaseScaffold, every new emission recomposes the scaffold and its content.
    val state = model.uiState.collectAsState()
    ScreenAppTheme {
        // The whole uiState goes to BaseScaffold with WindowInsets.safeDrawing as the content
        // insets. The content lambda's second argument supplies the shelterDetail, petsByShelter,
        // isShelter and distance values used by the main screen.
        BaseScaffold(
            uiState = state.value,
            modifier = modifier,
            contentWindowInsets = WindowInsets.safeDrawing,
            content = { _, data ->
                ShelterDetailScreenMain(
                    shelter = data.shelterDetail,
                    petsByShelter = data.petsByShelter,
                    onPetClick = onPetClick,
                    isShelter = data.isShelter,
                    distance = data.distance,
                )
            }
        )
    }
}

/**
 * Reads no view model. Everything it draws comes from its parameters, and user actions leave it
 * only through Intents or the onPetClick callback.
 */
@Composable
fun ShelterDetailScreenMain(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onPetClick: (Int, Boolean) -> Unit,
    shelter: Shelters,
    petsByShelter: PetsByDistance,
    isShelter: Boolean,
    distance: Double
) {
    // Read once per composition and captured by the click lambdas below, which use it to start
    // activities, show Toasts and look up string resources.
    val context = LocalContext.current
    // Obtener el número de teléfono del refugio
    val shelterPhoneNumber = shelter.phone // Asumiendo que es String.

    // The whole page scrolls as one column. This is why the pet grid at the bottom needs a fixed
    // height rather than filling the remaining space.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Cabecera
        Box(
            modifier = Modifier
                .height(390.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // Imagen de fondo
            val painter = rememberAsyncImagePainter(shelter.imageURL)
            // Header geometry: the box is 390dp tall, the photo fills the top 250dp and the 190dp
            // card is aligned to the bottom. The card therefore spans 200dp to 390dp and covers
            // the bottom 50dp of the photo.
            Image(
                painter = painter,
                contentDescription = "User Photo",
                modifier = Modifier
                    .height(250.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // Tarjeta superpuesta con efecto de desenfoque
            CardWithBlurredBackground(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(190.dp)
                    .align(Alignment.BottomCenter)
            ) {
                // The padding is on the start side only. Of the texts inside, only the address
                // sets an end padding of its own.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The distance text has 23dp of top padding against the name's 20dp, so it
                    // sits 3dp lower than the title in the same row.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = shelter.name, // Asumiendo que shelter.name es String
                            modifier = Modifier.padding(top = 20.dp),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge
                        )
                        // The distance comes from the ui state, not from the shelter. toKmString
                        // formats it, and the result is wrapped as "(<value> KM)".
                        Text(
                            text = "(${distance.toKmString()} KM)",
                            modifier = Modifier.padding(start = 10.dp, top = 23.dp),
                            color = Color.Black
                        )
                    }

                    // Direccion
                    Row(
                        modifier = Modifier
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // All four info rows follow the same layout: a 24dp icon tinted red, an
                        // 8dp spacer, then the text.
                        Icon(
                            imageVector = Icons.Default.LocationOn,
                            contentDescription = "refugio",
                            modifier = Modifier.size(24.dp),
                            tint = red
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // Only the address is limited to one line with an ellipsis. The phone,
                        // email and website texts have no line limit and share the card's fixed
                        // 190dp height.
                        Text(
                            text = shelter.address, // Asumiendo que shelter.address es String
                            modifier = Modifier.padding(end = 8.dp),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                    // Numero de telefono
                    Row(
                        modifier = Modifier
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Phone,
                            contentDescription = "refugio",
                            modifier = Modifier.size(24.dp),
                            tint = red
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // Shown as stored, even when empty. Only the call button below hides
                        // itself when the number is missing.
                        Text(text = shelter.phone) // Asumiendo que shelter.phone es String
                    }


                    // Correo Electrónico
                    Row(
                        modifier = Modifier
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Mail,
                            contentDescription = "refugio",
                            modifier = Modifier.size(24.dp),
                            tint = red
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // Uses the same contactEmail value that later decides whether the email
                        // button appears.
                        Text(
                            text = shelter.contactEmail // Asumiendo que shelter.contactEmail es String
                        )
                    }

                    // Página Web
                    Row(
                        modifier = Modifier
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Public,
                            contentDescription = "refugio",
                            modifier = Modifier.size(24.dp),
                            tint = red
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(text = shelter.websiteURL) // Asumiendo que shelter.websiteURL es String
                    }
                }
            }
        } // Fin cabecera

        // Botones de contacto
        Spacer(modifier = Modifier.height(8.dp))
        // The contact buttons share one row spread with SpaceBetween. The phone, WhatsApp, email
        // and web columns are conditional, so the row holds one to five buttons and the gaps widen
        // as buttons drop out.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Boton para Llamar
            if (shelterPhoneNumber.isNotEmpty()) { // Mostrar solo si hay número
                // The call button appears whenever the number is non-empty, so a whitespace-only
                // value such as "  " still shows it.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The outer check uses isNotEmpty and this one isNotBlank. A whitespace-only
                    // number therefore reaches the else branch, and tapping shows the
                    // numero_no_disponible Toast instead of opening the dialer.
                    IconButton(
                        onClick = {
                            if (shelterPhoneNumber.isNotBlank()) {
                                val intent = Intent(Intent.ACTION_DIAL).apply {
                                    // ACTION_DIAL with a tel: URI opens the dialer with the number
                                    // filled in and leaves placing the call to the user, so no
                                    // call permission is needed.
                                    data = Uri.parse("tel:$shelterPhoneNumber")
                                }
                                try {
                                    // startActivity throws ActivityNotFoundException when no
                                    // installed app handles the intent. The catch logs the number
                                    // with the exception and shows a short Toast, so the tap does
                                    // not crash the screen.
                                    context.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    Log.e(
                                        "ShelterDetailScreen",
                                        "No activity found to handle dial intent for $shelterPhoneNumber",
                                        e
                                    )
                                    Toast.makeText(
                                        context,
                                        "Error.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.numero_no_disponible),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        },
                        modifier = Modifier
                            .size(56.dp)
                            .clip(CircleShape),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = red, // Asumiendo que `red` está definido y es un Color
                            contentColor = Color.White
                        )
                    ) {
                        Icon(
                            Icons.Default.Phone,
                            contentDescription = stringResource(R.string.llamada)
                        )
                    }
                    Text(
                        text = stringResource(R.string.tel_fono),
                        fontSize = 13.sp
                    )
                }
            }


            // Read once per composition and captured by the click lambda, like the phone number
            // above.
            val shelterWhatsAppNumber = shelter.whatsApp // Asumiendo que es String.
            // Unlike the call button, this one is hidden for whitespace-only values as well as
            // empty ones.
            if(shelterWhatsAppNumber.isNotBlank()) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    IconButton(
                        onClick = {
                            if (shelterWhatsAppNumber.isNotBlank()) {
                                // Keeps only digits and '+', so spaces, dashes and brackets
                                // disappear. For example, "612 345-678" becomes "612345678" and
                                // "+34 612 345 678" becomes "+34612345678".
                                val cleanedNumber =
                                    shelterWhatsAppNumber.filter { it.isDigit() || it == '+' }
                                // There are three cases. A value starting with '+' is used
                                // unchanged. Exactly nine digits get "+34" prepended, so
                                // "612345678" becomes "+34612345678". Any other value, such as
                                // "0034612345678" with 13 digits, is logged as a warning and
                                // passed on as is.
                                val numberForUri =
                                    if (cleanedNumber.startsWith("+")) cleanedNumber
                                    else if (cleanedNumber.length == 9) "+34$cleanedNumber"
                                    else {
                                        Log.w(
                                            "ShelterDetailScreen",
                                            "WhatsApp number '$cleanedNumber' might lack country code."
                                        )
                                        cleanedNumber
                                    }

                                // The chosen number becomes the phone query parameter of an https
                                // link. Opening it with ACTION_VIEW lets any app that handles that
                                // link take it.
                                val whatsappUri = "https://api.whatsapp.com/send?phone=$numberForUri"

                                val intent = Intent(Intent.ACTION_VIEW).apply {
                                    data = Uri.parse(whatsappUri)
                                }
                                try {
                                    // If no app accepts the link, the failure is logged with the
                                    // full URI and a long Toast is shown instead.
                                    context.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    Log.e(
                                        "ShelterDetailScreen",
                                        "WhatsApp not installed or no app can handle URI: $whatsappUri",
                                        e
                                    )
                                    Toast.makeText(
                                        context,
                                        "WhatsApp not installed or unable to open.",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    "WhatsApp number not available.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        },
                        modifier = Modifier
                            .size(56.dp)
                            .clip(CircleShape),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = red,
                            contentColor = Color.White
                        )
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.Chat,
                            contentDescription = "icono WhatsApp",
                        )
                    }
                    Text(
                        text = stringResource(R.string.whatsapp),
                        fontSize = 13.sp
                    )
                }
            }



            // The same contactEmail field as the mail row in the header card, captured for the
            // click lambda.
            val shelterEmailAddress = shelter.contactEmail // Asumiendo que es String.
            if(shelterEmailAddress.isNotBlank()) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    IconButton(
                        onClick = {
                            if (shelterEmailAddress.isNotBlank()) {
                                // ACTION_SENDTO with a bare mailto: URI limits the candidates to
                                // apps that handle mailto.
                                val intent = Intent(Intent.ACTION_SENDTO).apply {
                                    data = "mailto:".toUri()
                                    // The recipient travels in EXTRA_EMAIL, which expects a String
                                    // array, hence arrayOf with the single address.
                                    putExtra(Intent.EXTRA_EMAIL, arrayOf(shelterEmailAddress))
                                    // The subject is prefilled with the shelter's name, for
                                    // example "Inquiry about " followed by shelter.name.
                                    putExtra(
                                        Intent.EXTRA_SUBJECT,
                                        "Inquiry about ${shelter.name}"
                                    ) // Asume shelter.name como String
                                }

                                try { // <<<--- INTENTO
                                    // createChooser wraps the intent so the user picks the email
                                    // app through the system chooser with the given title.
                                    context.startActivity(
                                        Intent.createChooser(
                                            intent,
                                            "Send email via..."
                                        )
                                    )
                                } catch (e: ActivityNotFoundException) { // <<<--- CAPTURA (CATCH) la excepción específica
                                    Log.e(
                                        "ShelterDetailScreen",
                                        "No activity found to handle email intent for $shelterEmailAddress",
                                        e
                                    ) // Registra el log con detalles de la excepción
                                    // Reached only when startActivity throws. The Log.e call above
                                    // keeps the exception for debugging, and this Toast is the
                                    // only feedback the user sees.
                                    Toast.makeText( // Muestra al usuario un mensaje de error
                                        context,
                                        "Aplicacion de correo no encontrada.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    "Direccion de correo no disponible.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        },
                        modifier = Modifier
                            .size(56.dp)
                            .clip(CircleShape),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = red,
                            contentColor = Color.White
                        )
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Email,
                            contentDescription = "icono correo",
                        )
                    }
                    Text(
                        text = stringResource(R.string.correo),
                        fontSize = 13.sp
                    )
                }
            }


            // The click lambda captures this var and may rewrite it with a scheme prefix. The
            // rewritten value lasts until the next recomposition reads shelter.websiteURL again.
            var shelterWebsiteUrl = shelter.websiteURL // Asumiendo que es String. Campo var porque puede ser modificado.
            if (shelterWebsiteUrl.isNotBlank()) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    IconButton(
                        onClick = {
                            if (shelterWebsiteUrl.isNotBlank()) {
                                if (!shelterWebsiteUrl.startsWith("http://") && !shelterWebsiteUrl.startsWith(
                                        "https://"
                                    )
                                ) {
                                    shelterWebsiteUrl = "http://$shelterWebsiteUrl"
                                }
                                // toUri parses the string without validating it, so a malformed
                                // address only fails when an app tries to open it through
                                // ACTION_VIEW.
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    shelterWebsiteUrl.toUri()
                                )
                                try {
                                    // A missing browser or link handler raises
                                    // ActivityNotFoundException. The catch logs the final URL,
                                    // including any added prefix, and shows a short Toast.
                                    context.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    Log.e(
                                        "ShelterDetailScreen",
                                        "No activity found to handle web intent for $shelterWebsiteUrl",
                                        e
                                    )
                                    Toast.makeText(
                                        context,
                                        "No se puede abrir el navegador o sitio web.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    "Sitio web no disponible.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        },
                        modifier = Modifier
                            .size(56.dp)
                            .clip(CircleShape),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = red,
                            contentColor = Color.White
                        )
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Language,
                            contentDescription = "icono pagina web",
                        )
                    }
                    Text(
                        text = stringResource(R.string.sitio_web),
                        fontSize = 13.sp
                    )
                }
            }



            // This column has no condition around it, so the navigate button is always the last
            // one in the contact row.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Boton para navegar
                IconButton(
                    onClick = { /* Navegar */ },
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape),
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = red,
                        contentColor = Color.White
                    )
                ) {
                    Icon(
                        Icons.Default.Directions,
                        contentDescription = "Navegar"
                    )
                }
                Text(
                    text = stringResource(R.string.navegar),
                    fontSize = 13.sp
                )
            }
        }

        // The tabs follow the contact row inside the same scrolling column. They get the shelter
        // for the info tab and the pet list plus click callback for the pets tab.
        ShelterTabs(shelter, petsByShelter, onPetClick)
    }
}

/**
 * Two-option segmented control that switches between the pet grid and the shelter's text details.
 * The selection is held in local composable state, not in the view model.
 */
@Composable
fun ShelterTabs(shelter: Shelters, pets: PetsByDistance, onPetClick: (Int, Boolean) -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The order matters: position 0 is the pets tab and position 1 the info tab. This matches
        // the when below, which treats every index other than 0 as the info tab.
        val options = listOf(
            stringResource(R.string.mascotas),
            stringResource(R.string.informaci_n_del_refugio),
        )

        // Estado para el índice de la opción seleccionada
        var selectedIndex by remember { mutableIntStateOf(0) }

        // selectedIndex is kept with remember, so it survives recomposition. It starts again at 0,
        // the pets tab, whenever ShelterTabs re-enters composition or the activity is recreated.
        SingleChoiceSegmentedButtonRow(
            modifier = Modifier.fillMaxWidth()
        ) {
            // itemShape takes the index and count so the first button gets rounded start corners
            // and the last rounded end corners. With count 2, the two halves form one pill. The
            // selected button is red with white text, the unselected one light gray with black
            // text.
            options.forEachIndexed { index, label ->
                SegmentedButton(
                    shape = SegmentedButtonDefaults.itemShape(
                        index = index,
                        count = options.size
                    ),
                    colors = SegmentedButtonDefaults.colors(
                        activeContainerColor = red,
                        activeContentColor = Color.White,
                        activeBorderColor = Color.White,
                        inactiveContainerColor = Color.LightGray,
                        inactiveContentColor = Color.Black,
                        inactiveBorderColor = Color.White
                    ),
                    onClick = { selectedIndex = index },
                    selected = index == selectedIndex,
                    label = { Text(label) }
                )
            }
        }

        // Según el índice seleccionado, se muestra el contenido correspondiente
        when (selectedIndex) {
            // Index 0 renders the pet grid. Any other index renders the description and adoption
            // policy blocks.
            0 -> PetsByShelterID(pets, onPetClick)
            else -> {
                // Segunda opción: información del refugio
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each info block is a bold titleLarge heading followed by the raw shelter
                    // text, spaced 8dp apart by the column. The description and policy texts have
                    // no line limit.
                    Text(
                        text = stringResource(R.string.acerca_del_refugio),
                        modifier = Modifier.padding(top = 8.dp),
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Text(text = shelter.description)

                    Text(
                        text = stringResource(R.string.pol_tica_de_adopci_n),
                        modifier = Modifier.padding(top = 8.dp),
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Text(text = shelter.adoptionPolicy)
                }

            }
        }
    }
}

/**
 * Grid of pet cards for this shelter. Tapping a card reports the pet's id and current favorite
 * flag through onPetClick.
 */
@Composable
fun PetsByShelterID(pets: PetsByDistance,onPetClick: (Int, Boolean) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        // The fixed 500dp height is needed because the grid sits inside the verticalScroll column:
        // a lazy grid measured with unbounded height inside a scrolling parent throws at runtime.
        // The grid scrolls on its own within that space, in two fixed columns with 4dp gaps.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .height(500.dp),
            contentPadding = PaddingValues(
                top = 4.dp, bottom = 4.dp
            ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Items are created by count and looked up by index in pets.items. When imageURLs
            // itself is null, an empty string is passed as the image URL instead of null.
            items(pets.items.size) { index ->
                val data = pets.items[index]
                // Con lista de imágenes presente se usa su primera entrada (o null si está vacía)
                val imageURL = if (data.imageURLs != null) data.imageURLs?.firstOrNull() else ""
                // Formatted with the same toKmString used for the shelter distance in the header.
                val distance = data.distance.toKmString()
                // A null breed is shown as "No disponible". clickable sits on the card's modifier,
                // so the whole card is the touch target.
                CustomCardView(
                    modifier = Modifier
                        .clickable {
                        onPetClick(data.id, data.isFavorite)
                    },
                    fullName = data.name,
                    distanceKm = distance,
                    breed = data.breed ?: "No disponible",
                    isFavorite = data.isFavorite,
                    imageUrl = imageURL
                )
            }
        }
    }
}

/**
 * Wraps content in a Card inside a graphics layer that is clipped to 16dp rounded corners and, on
 * Android 12 and later, blurred.
 */
@Composable
fun CardWithBlurredBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // One shape instance is used for both the layer clip and the Card, so their rounded edges
    // coincide.
    val shape = RoundedCornerShape(16.dp)
    Box(
        modifier = modifier
            .graphicsLayer {
                // RenderEffect.createBlurEffect exists only from API 31 (VERSION_CODES.S). On
                // older versions the layer is only clipped, with no blur.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Blur radius 1 on both axes. The effect applies to everything drawn in this
                    // layer, here the Card and its content. DECAL treats pixels outside the layer
                    // as transparent rather than repeating edge pixels.
                    renderEffect = RenderEffect.createBlurEffect(
                        1.0f, 1.0f,
                        Shader.TileMode.DECAL
                    ).asComposeRenderEffect()
                }
                // The shape together with clip = true cuts the layer, including the blurred
                // output, to the rounded rectangle.
                this.shape = shape
                clip = true
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The container uses surfaceVariant at 80% alpha, so the header photo shows faintly
        // through where the card overlaps it. Zero elevation keeps a shadow from outlining the
        // translucent card.
        Card(
            modifier = Modifier.fillMaxSize(),
            shape = shape,
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.8f),
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            // The caller's content runs inside the Card's column scope, filling the card. The
            // header passes its own Column here.
            content()
        }
    }
}
