/*
 * Shows the role-choice step after login: AdopterShelterScreen asks its view model for the
 * signed-in user once, then renders whatever the view model's uiState holds. Only a Success whose
 * user role is "pending" shows the choice screen; any other role calls the onCheckRoleSuccess
 * callback and then resets the model's state. The choice screen itself keeps no state and hands
 * each of its three buttons to the view model, to sendWhatsAppMessage, or to the registerShelter
 * callback. sendWhatsAppMessage builds a WhatsApp chat link with a prefilled message and opens it
 * through a system chooser.
 */
package com.jaldeto.android.ui.screens.login.adopter_or_shelter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeto.android.R
import com.jaldeto.android.Results
import com.jaldeto.android.ui.screens.commons.scaffold.ErrorText
import com.jaldeto.android.ui.screens.commons.scaffold.LoadingDialog
import com.jaldeto.android.ui.theme.red
import java.net.URLEncoder

/**
 * Entry point for this step; model defaults to the Hilt-provided view model, so callers such as
 * tests can pass their own instance.
 */
@Composable
fun AdopterShelterScreen(
    modifier: Modifier = Modifier,
    model: AdopterShelterViewModel = hiltViewModel(),
    onCheckRoleSuccess: () -> Unit,
    registerShelter: () -> Unit
) {
    val stateView by model.uiState.collectAsState()
    // The constant key starts the auth lookup once when the screen enters composition, and
    // recomposition does not restart it; it runs again only if the screen leaves composition and
    // comes back.
    LaunchedEffect(true) {
        model.onGetUserAuth()
    }
    // Read here because sendWhatsAppMessage runs inside a click lambda, outside composable scope,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    // Binding the state to a val lets the smart cast reach data or error on the delegated value.
    when (val state = stateView) {
        is Results.Empty -> {}

        is Results.Loading -> LoadingDialog()

        is Results.Error -> ErrorText(text = state.error.message, modifier = modifier) { model.resetState() }

        is Results.Success -> {
            val user = state.data
            Log.d("UserRole", user.role)
            // Exact string match: only "pending" keeps the user on this screen, and any other
            // role, such as "adopter", goes to the else branch.
            when (user.role) {
                "pending" -> {
                    // Continuing as adopter goes to updateProfileAdopter, and the screen then
                    // follows whatever new state the model publishes.
                    AdopterShelterScreenContent(onUpdateProfile = { model.updateProfileAdopter() },
                        onWhatsApp = { sendWhatsAppMessage(context) },
                        onRegister = { registerShelter() })
                }

                else -> {
                    // Any role other than "pending" counts as already chosen, so the caller is
                    // told to move on first and resetState is called after it.
                    onCheckRoleSuccess()
                    model.resetState()
                }
            }
        }
    }

}

/**
 * Keeps no state of its own and has no-op defaults, so the preview can render it without a view
 * model.
 */
@Composable
fun AdopterShelterScreenContent(
    onUpdateProfile: () -> Unit = { },
    onWhatsApp: () -> Unit = { },
    onRegister: () -> Unit = { }
) {

    // Vertical scrolling keeps the four paragraphs and the buttons reachable on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Padding before background keeps the outer 32 dp top and 16 dp bottom outside the red
        // band, and padding after it insets the text inside the band.
        Text(
            text = "Ya casi estamos...",
            modifier = Modifier
                .padding(top = 32.dp, bottom = 16.dp)
                .fillMaxWidth()
                .background(red)
                .padding(16.dp),
            textAlign = TextAlign.Center,
            fontSize = 22.sp,
            style = MaterialTheme.typography.titleMedium
        )
        // Size comes before padding, so the 40 dp top and 20 dp bottom padding are taken from the
        // 200 dp box, leaving 140 dp of height for the logo.
        Image(
            painterResource(R.drawable.ic_logo_pet),
            "Selection",
            modifier = Modifier
                .size(200.dp)
                .padding(top = 40.dp, bottom = 20.dp)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.usar_s_rescueme_como_adoptante_o_como_protectora_esto_nos_permite_ofrecerte_una_experiencia_personalizada),
                textAlign = TextAlign.Center,
                fontSize = 18.sp
            )

            Spacer(modifier = Modifier.height(36.dp))

            Text(
                text = stringResource(R.string.si_eres_una_protectora_solicita_tu_c_digo_por_correo_o_empieza_como_adoptante_y_c_mbialo_luego),
                textAlign = TextAlign.Center,
                fontSize = 18.sp
            )

            Spacer(modifier = Modifier.height(36.dp))

            Text(
                text = stringResource(R.string.rescueme_utiliza_tu_ubicaci_n_para_mostrarte_animales_y_refugios_cercanos),
                textAlign = TextAlign.Center,
                fontSize = 18.sp
            )

            Spacer(modifier = Modifier.height(36.dp))

            Text(
                text = stringResource(R.string.sin_acceso_a_la_ubicaci_n_no_podr_s_ver_mascotas_cerca_puedes_activarla_luego_desde_los_ajustes),
                textAlign = TextAlign.Center,
                fontSize = 18.sp
            )

        }
        Spacer(modifier = Modifier.weight(1f))
        // All three buttons share the red container color; only the last one gets a 56 dp bottom
        // padding.
        TextButton(onClick = { onUpdateProfile() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
            colors = ButtonDefaults.buttonColors(containerColor = red)
        ) { Text("Continuar como adoptante") }
        TextButton(onClick = { onWhatsApp() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
            colors = ButtonDefaults.buttonColors(containerColor = red)
        ) { Text(text = "Solicitar código por WhatsApp") }
        TextButton(onClick = { onRegister() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 56.dp),
            colors = ButtonDefaults.buttonColors(containerColor = red)) {
            Text("Registrar revindicación")
        }
    }

}

/**
 * Opens a WhatsApp chat to a fixed number with a fixed prefilled message.
 */
fun sendWhatsAppMessage(context: Context) {
    val phoneNumber = "5300000000"
    val message = "Hola, soy cuidador o refugio de animales, me pongo en contacto con usted para registrarme en QuariNo. Gracias"
    // UTF-8 form encoding makes the text safe for the query string: spaces become '+' and the
    // comma becomes %2C, so "Hola, soy" turns into "Hola%2C+soy".
    val encodedMessage = URLEncoder.encode(message, "UTF-8")

    val uri = Uri.parse("https://api.whatsapp.com/send?phone=$phoneNumber&text=$encodedMessage")
    val intent = Intent(Intent.ACTION_VIEW, uri)

    // The chooser asks the user which app should open the link each time, instead of going
    // straight to a default handler.
    context.startActivity(Intent.createChooser(intent, "Open with"))
}

/**
 * Uses the default no-op callbacks, so the buttons do nothing in the preview.
 */
@Composable
@Preview(showBackground = true)
fun PreAdopterShelterScreenContent() {
    AdopterShelterScreenContent()
}
