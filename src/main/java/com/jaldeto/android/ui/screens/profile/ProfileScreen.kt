/*
 * Renders the user's profile screen: the avatar, the name with inline nick editing, the email, a
 * card of followed items, and preferences with help and logout. ProfileScreen collects two state
 * flows from ProfileViewModel, gives the model the current context, and lets BaseScaffold supply
 * the User that ProfileScreenContent draws. A picked avatar goes through the cropper, is decoded
 * to a bitmap, and is sent to the model together with its URI. The avatar is then drawn from
 * formUiState, not from local state, so what appears depends on what the model publishes. Nick
 * edits and logout are also routed through the model.
 */
package com.jaldeto.android.ui.screens.profile

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.rememberAsyncImagePainter
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.jaldeto.android.R
import com.jaldeto.android.domain.model.User
import com.jaldeto.android.ui.ScreenAppTheme
import com.jaldeto.android.ui.screens.commons.scaffold.BaseScaffold
import com.jaldeto.android.ui.screens.login.commons.DialogConfirm
import com.jaldeto.android.ui.theme.red

/**
 * Entry composable. The caller must supply both callbacks, and the view model defaults to the
 * Hilt-provided instance.
 */
@Composable
fun ProfileScreen(model:ProfileViewModel = hiltViewModel(), modifier: Modifier = Modifier,
                  onBackButtonClick: () -> Boolean, onLogoutAndRestart: () -> Unit
) {
    // uiState is handed straight to BaseScaffold, which decides when the content lambda runs and
    // passes it the state as a User.
    val profileResponse by model.uiState.collectAsState()
    // This form state is separate from the profile response and drives the avatar image and the
    // nick edit mode.
    val updateProfileFormUiState by model.updateProfileFormUiState.collectAsState()
    val context = LocalContext.current

    // This runs on every recomposition of ProfileScreen, so the model receives the context again
    // each time, not only once.
    model.setContext(context)

    ScreenAppTheme {
            BaseScaffold(profileResponse, modifier, contentWindowInsets = WindowInsets.safeDrawing) {
                    // The screen's logout callback is not called here. It is handed to
                    // model.logout, so the model decides when it runs.
                    paddingValues, uiState ->
                ProfileScreenContent(uiState, model, updateProfileFormUiState,
                    Modifier.padding(),
                    onLogoutAndRestart = { model.logout(onLogoutAndRestart) } )
            }
    }
}

/**
 * Holds the dialog flag, the last crop result and the nick being typed as local remembered state.
 * Everything it displays otherwise comes from user and formUiState.
 */
@Composable
private fun ProfileScreenContent(
    user: User, model: ProfileViewModel,
    formUiState: UpdateProfileFormUiState, modifier: Modifier = Modifier,
    onLogoutAndRestart: () -> Unit
) {
    // A plain remember keeps this flag across recompositions but not across a configuration
    // change.
    var showHelpDialog by remember { mutableStateOf(false) }
    // bitmap and imageUri keep the latest crop result between launches. They are only used to hand
    // values to the model.
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }
    var imageUri by remember { mutableStateOf<Uri?>(null) }
    // The field starts blank rather than pre-filled with user.name, and it keeps whatever was
    // typed while this composable stays in composition.
    var nick by remember { mutableStateOf("") }
    val context = LocalContext.current

    // The dialog is shown while the flag is true, and its confirm lambda sets the flag back to
    // false to dismiss it.
    if (showHelpDialog) {
        DialogConfirm(stringResource(R.string.titleHelp),stringResource(R.string.titleBody)) {
            showHelpDialog = false // Cerrar el diálogo
        }
    }

    // Receives the cropper's result, turns the cropped URI into a Bitmap and forwards both to the
    // model.
    val cropLauncher = rememberLauncherForActivityResult(
        contract = CropImageContract()
    ) { result ->
        if (result.isSuccessful) {
            // When uriContent is null, the let block is skipped and bitmap and imageUri keep their
            // earlier values.
            result.uriContent?.let { uri ->
                bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                } else {
                    val source = ImageDecoder.createSource(context.contentResolver, uri)
                    ImageDecoder.decodeBitmap(source)
                }
                imageUri = uri
            }
            // The URI is sent to the model before the bitmap. The avatar then redraws once
            // formUiState carries the new bitmap.
            model.updateImage(imageUri!!)
            model.updateImageBitmap(bitmap!!)
        } else {
            // Any unsuccessful result is only printed, and neither the local state nor the model
            // changes.
            println("ImageCropping error: ${result.error}")
        }
    }

    // The modifier parameter is reused as the base of many children below, so whatever the caller
    // passes is applied to each of them as well as to this Box.
    Box(modifier = modifier.fillMaxSize().padding(16.dp), contentAlignment =
    Alignment.TopStart) {
        Column(modifier = modifier
            .fillMaxSize()
            .padding(top = 18.dp)
            .verticalScroll(rememberScrollState()), horizontalAlignment =
        Alignment.CenterHorizontally
        ){
            // Tapping the circle opens the cropper with a null source URI. With the camera
            // excluded, the image has to come from the gallery.
            Box(Modifier.size(120.dp).clip(CircleShape).background(Color.LightGray.copy(alpha = 0.3f)).clickable{
                cropLauncher.launch(
                    CropImageContractOptions(
                        null, CropImageOptions(imageSourceIncludeCamera = false)
                    )
                )
            }, contentAlignment = Alignment.Center){
                // Priority order: the model's cropped bitmap comes first, then the remote image
                // URL if it is not empty, and otherwise a placeholder text.
                if (formUiState.bitmap != null) {
                    // Mostrar la imagen recortada (bitmap) si existe
                    Image(
                        bitmap = formUiState.bitmap!!.asImageBitmap(),
                        contentDescription = "Profile Image",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else if (formUiState.image != "") {
                    // Mostrar la imagen remota si no hay bitmap
                    val painter = rememberAsyncImagePainter(formUiState.image)
                    // The CircleShape clip on the parent Box trims this image to the circle.
                    Image(
                        painter = painter,
                        contentDescription = "User Photo",
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Si ninguna de las dos imágenes está disponible, muestra un Text
                    Text(
                        text = stringResource(R.string.a_adir_avatar),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically){
                // showEditNick comes from the model. The edit icon sets it through
                // updateShowEditNick(true), and no code here sets it back.
                if(formUiState.showEditNick){
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        // The text is bound to the local nick only, so typing does not reach the
                        // model until Done is pressed.
                        OutlinedTextField(
                            value = nick,
                            onValueChange = {nick = it},
                            label = { Text("Nick") },
                            singleLine = true,
                            shape = RoundedCornerShape(12.dp))
                        // Sends the current nick, which may still be blank, to updateUser. Whether
                        // edit mode then ends depends on what the model does with showEditNick.
                        IconButton(
                            onClick = {model.updateUser(nick)} ,
                            Modifier.padding(start = 8.dp, top = 8.dp)
                        ){
                            Icon(imageVector = Icons.Default.Done, contentDescription = null)
                        }
                    }
                }else{
                    // The displayed name comes from the scaffold's User, not from formUiState, so
                    // it changes only when the profile state is refreshed.
                    Text(user.name, color = Color.Black, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = "EditNick",
                        modifier
                            .clickable {
                                model.updateShowEditNick(true)
                            }
                            .height(18.dp),
                        tint = red
                    )
                }
            }

            // The email is shown read-only. No code on this screen edits it.
            Text(user.email, color = Color.Gray, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
                // Align.Start overrides the column's centered alignment, so this section header
                // sits at the left edge.
                Text(
                    "Siguiendo",
                    modifier = modifier
                        .padding(top = 18.dp)
                        .align(Alignment.Start),
                    color = Color.Gray,
                    fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium
                )

            // These card rows have no click handlers, so the trailing arrow icons are drawn but do
            // nothing when tapped.
            Card(
                modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp), shape = RoundedCornerShape(8.dp)){
                Column (modifier = modifier.padding(8.dp)){
                    Row (modifier = modifier
                        .padding(start = 8.dp, top = 16.dp, bottom = 16.dp, end = 8.dp), verticalAlignment =
                        Alignment.CenterVertically){
                        Icon(imageVector = Icons.Default.Done, contentDescription = "EditMail")
                        Text(text="Mascotas seguidas", style = MaterialTheme.typography.titleMedium, modifier = modifier
                            .padding(start = 8.dp))
                        // The weighted spacer takes up the remaining width and pushes the trailing
                        // icon to the row's end.
                        Spacer(modifier.weight(1f))
                        Icon(painter = painterResource(R.drawable.noun_next_7894179), modifier =
                        Modifier
                            .size(28.dp), contentDescription = "EditMail")
                    }
                    Row (modifier = modifier.padding(start = 8.dp, top = 16.dp, bottom = 16.dp, end = 8.dp), verticalAlignment =
                    Alignment.CenterVertically){
                        Icon(imageVector = Icons.Default.Home, contentDescription = "EditMail")
                        Text(text="Refugios seguidos", style = MaterialTheme.typography.titleMedium, modifier = modifier
                            .padding(start = 8.dp))
                        Spacer(modifier.weight(1f))
                        Icon(painter = painterResource(R.drawable.noun_next_7894179), modifier =
                        Modifier
                            .size(28.dp), contentDescription = "EditMail")
                    }
                }

            }

            // Preferences header, aligned to the start edge like the "Siguiendo" header above.
            Text(
                "Preferences",
                modifier = modifier
                    .padding(top = 18.dp)
                    .align(Alignment.Start),
                color = Color.Gray,
                fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium
            )
            Card(
                modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp), shape = RoundedCornerShape(8.dp)){
                Column (modifier = modifier.padding(8.dp)){
                    // clickable comes after padding, so only the area inside the padding responds
                    // to taps. Tapping there opens the help dialog.
                    Row (modifier = modifier
                        .padding(start = 8.dp, top = 16.dp, bottom = 16.dp, end = 8.dp)
                        .clickable { showHelpDialog = true },
                        verticalAlignment = Alignment.CenterVertically){
                        Icon(imageVector = Icons.Default.MailOutline, contentDescription = "Help and Support")
                        Text(text="Ayuda y soporte", style = MaterialTheme.typography.titleMedium, modifier = modifier
                            .padding(start = 8.dp)
                        )
                        Spacer(modifier.weight(1f))
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForward, contentDescription = "Help and Support")
                    }
                    // This row calls the wrapped callback from ProfileScreen, so a tap goes
                    // through model.logout rather than straight to the caller's callback.
                    Row (modifier = modifier
                        .padding(start = 8.dp, top = 16.dp, bottom = 16.dp, end = 8.dp).clickable{ onLogoutAndRestart() },
                        verticalAlignment = Alignment.CenterVertically){
                        Icon(imageVector = Icons.Default.Close, contentDescription = "Salir")
                        Text(text="Salir", style = MaterialTheme.typography.titleMedium, modifier = modifier
                            .padding(start = 8.dp))
                        Spacer(modifier.weight(1f))
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForward, contentDescription = "EditMail")
                    }
                }

            }
        }
    }
}
