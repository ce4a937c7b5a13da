/*
 * Shows a form for editing a shelter profile, driven by an EditShelterViewModel that exposes two
 * flows: uiState for the save request and editShelterFormUiState for the field values and their
 * error flags. EditShelterScreen asks for coarse location, copies the passed shelter into the view
 * model, and then picks what to show from uiState: a loading dialog, a success dialog, an error
 * text, or the form. EditShelterScreenContent keeps no form values of its own. It reads each value
 * from formState and sends every edit and the save click back through callbacks.
 * RegistrationSuccessDialog shows a title and a body with one accept button.
 */
package com.jaldeto.android.ui.screens.shelterProfile.edit_shelter

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Notes
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.LocationCity
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Web
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import com.jaldeto.android.R
import com.jaldeto.android.Results
import com.jaldeto.android.domain.model.Shelters
import com.jaldeto.android.ui.commons.PermissionRequestEffect
import com.jaldeto.android.ui.screens.commons.scaffold.ErrorText
import com.jaldeto.android.ui.screens.commons.scaffold.LoadingDialog
import com.jaldeto.android.ui.screens.login.commons.BeautifulTextField

/**
 * Entry point for the edit screen. It connects the view model's state to the stateless form and
 * chooses a view for each Results case. shelterToEdit may be null, and the form then shows
 * whatever the view model already holds.
 */
@Composable
fun EditShelterScreen(
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit,
    onRegisterSuccess: () -> Unit,
    viewModel: EditShelterViewModel = hiltViewModel(),
    shelterToEdit: Shelters? ,

) {
    // Only a granted permission reaches the view model, through onPermissionAccept. A denial is
    // ignored here, so the form still works without location access.
    PermissionRequestEffect(
        permission = Manifest.permission.ACCESS_COARSE_LOCATION,
        onPermissionResult = { isGranted ->
            if (isGranted) {
                viewModel.onPermissionAccept()
            }
        }
    )
    // Both flows are collected as Compose state, so each emission recomposes this screen. uiState
    // controls which branch is shown, and editShelterFormUiState feeds the field values.
    val uiState by viewModel.uiState.collectAsState()
    val editShelterFormUiState by viewModel.editShelterFormUiState.collectAsState()
    // Prefill the form with the shelter being edited
    LaunchedEffect(shelterToEdit) {
        // LaunchedEffect is keyed on shelterToEdit, so this block runs again only when a different
        // shelter value arrives. Recompositions caused by typing do not overwrite the user's edits
        // with the original values.
        if (shelterToEdit != null) {
            // Each field goes through the same change handler the text fields use. Any validation
            // those handlers perform therefore also runs on the prefilled values.
            viewModel.onUsernameChange(shelterToEdit.name)
            viewModel.onAddressChange(shelterToEdit.address)
            viewModel.onPhoneChange(shelterToEdit.phone)
            viewModel.onDescriptionChange(shelterToEdit.description)
            viewModel.onPolicyChange(shelterToEdit.adoptionPolicy)
            viewModel.onWebChange(shelterToEdit.websiteURL)
            viewModel.onEmailChange(shelterToEdit.contactEmail)
            // Coordinates are passed as longitude first and then latitude. These are the only
            // shelter values that have no visible field in the form.
            viewModel.onLocationChange(shelterToEdit.longitude,shelterToEdit.latitude)
            // The current image is kept unless another one is picked.
            viewModel.onUriPhotoChange(shelterToEdit.imageURL?.let(Uri::parse))
        }

    }
    // The state is bound to a local val so the Error branch can smart-cast it and read
    // state.error.
    when (val state = uiState) {
        is Results.Loading -> LoadingDialog()
        is Results.Success -> {
            // The Success, Error and form branches all call LoadingDialog with false. Only the
            // Loading branch uses the default call.
            LoadingDialog(false)
            // The title, body and button text are literals here, not string resources. Both
            // dismissing the dialog and pressing its button reset the view model's state first and
            // then call onRegisterSuccess to leave the screen.
            RegistrationSuccessDialog(
                title = "Edicion guardada",
                body = "Presione aceptar para continuar",
                onDismiss = {
                    viewModel.resetState()
                    onRegisterSuccess()
                }
            )
        }
        is Results.Error -> {
            // The error message is taken from state.error.message. The same modifier the form
            // receives is passed through.
            LoadingDialog(false)
            // The error view replaces the form. Tapping it calls resetState, and the typed values
            // are still held in editShelterFormUiState.
            ErrorText(
                text = state.error.message,
                modifier = modifier,

                onDismiss = { viewModel.resetState() }
            )
        }
        else -> {
            // This branch handles every Results value other than Loading, Success and Error, so
            // the form appears in any other state, such as before the first save.
            LoadingDialog(false)
            // Each lambda forwards one edit to the matching view model handler. The update click
            // goes to onUpdateClick, which receives no arguments, so the view model must build the
            // save from its own form state.
            EditShelterScreenContent(
                modifier = modifier,
                onBackButtonClick = onBackButtonClick,
                onUpdateButtonClicked = { viewModel.onUpdateClick() },
                formState = editShelterFormUiState,
                onUsernameChange = { viewModel.onUsernameChange(it) },
                onAddressChange = { viewModel.onAddressChange(it) },
                onPhoneChange = { viewModel.onPhoneChange(it) },
                onDescriptionChange = { viewModel.onDescriptionChange(it) },
                onPolicyChange = { viewModel.onPolicyChange(it) },
                onEmailChange = { viewModel.onEmailChange(it) },
                onWebChange = { viewModel.onWebChange(it) },
                onUriPhotoChange = { viewModel.onUriPhotoChange(it) },
            )
        }
    }
}

/**
 * Stateless form body. It draws every field from formState and reports changes through the
 * callbacks without changing anything itself. The image picker launcher is the only thing it
 * remembers.
 */
@Composable
fun EditShelterScreenContent(
    modifier: Modifier,
    onBackButtonClick: () -> Unit,
    onUpdateButtonClicked: () -> Unit,
    formState: EditShelterFormUiState,
    onUsernameChange: (String) -> Unit,
    onAddressChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onPolicyChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onWebChange: (String) -> Unit,
    onUriPhotoChange: (Uri?) -> Unit
) {

    // The context is needed to build Coil image requests. The focus manager lets each keyboard
    // Next action move to the following field.
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // PickVisualMedia returns null when the user backs out of the picker. That null goes straight
    // to onUriPhotoChange, so cancelling clears the selected image and brings back the placeholder
    // text.
    val pickImageLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri ->
            onUriPhotoChange(uri)
        }
    )
    // All text fields share this single 12dp rounded shape.
    val beautifulShape = RoundedCornerShape(12.dp)
    // The column scrolls vertically so the full set of fields stays reachable on short screens and
    // when the keyboard is open.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier.height(16.dp))
        Text("Editar Refugio", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineLarge)

        Spacer(modifier.height(8.dp))
        // A circular 120dp avatar slot with a translucent grey background. Tapping it opens the
        // system media picker limited to images.
        Box(
            modifier = Modifier
                .size(120.dp)
                .clip(CircleShape)
                .background(Color.LightGray.copy(alpha = 0.3f))
                .clickable {
                    pickImageLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            // A non-null URI, whether a picked image or one parsed from the shelter's imageURL, is
            // loaded. A null URI shows the placeholder prompt.
            if (formState.profileImageUri != null) {
                // Coil loads the image asynchronously from the URI. Crop scaling fills the circle,
                // and clipping removes the overflow.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(context).data(formState.profileImageUri).build()
                    ),
                    contentDescription = "Profile Image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Text(
                    text = stringResource(R.string.selecciona_tu_imagen_de_perfil),
                    modifier = Modifier.padding(12.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }


        Spacer(modifier.height(16.dp))

        Text(
            text = stringResource(R.string.nombre_del_refugio),
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )

        // Name field. Its text, error flag and error message all come from formState. The IME Next
        // action moves focus down to the address field.
        BeautifulTextField(
            value = formState.username,
            onValueChange = onUsernameChange,
            label = stringResource(R.string.introduce_el_nombre_del_refugio),
            leadingIcon = Icons.Filled.Person,
            isError = formState.isUsernameError,
            errorMessage = formState.usernameErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text, imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            shape = beautifulShape
        )
        Spacer(modifier.height(24.dp))
        Text(
            text = stringResource(R.string.direccion),
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )

        // Address field, with the same pattern as the name: value, error flag and message from
        // formState, and Next moves focus down.
        BeautifulTextField(
            value = formState.address,
            onValueChange = onAddressChange,
            label = stringResource(R.string.introduce_la_direccion),
            leadingIcon = Icons.Filled.LocationCity,
            isError = formState.isAddressError,
            errorMessage = formState.addressErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text, imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            shape = beautifulShape
        )
        Spacer(modifier.height(24.dp))

        Text(
            text = stringResource(R.string.telefono),
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )
        // The Phone keyboard type shows a dial-style keypad. The error flag and message come from
        // formState.
        BeautifulTextField(
            value = formState.phone,
            onValueChange = onPhoneChange,
            label = stringResource(R.string.introduce_el_telefono),
            leadingIcon = Icons.Filled.Phone,
            isError = formState.isPhoneError,
            errorMessage = formState.phoneErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            shape = beautifulShape
        )
        Spacer(modifier.height(24.dp))

        Text(
            text = stringResource(R.string.descripci_n),
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )
        // Unlike the name, address and phone fields, this field passes a literal errorMessage.
        // Only isDescriptionError comes from the view model.
        BeautifulTextField(
            value = formState.description,
            onValueChange = onDescriptionChange,
            label = stringResource(R.string.introduce_la_descripci_n),
            leadingIcon = Icons.AutoMirrored.Filled.Notes,
            isError = formState.isDescriptionError,
            errorMessage = "",
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text, imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            shape = beautifulShape
        )
        Spacer(modifier.height(24.dp))
        Text(
            text = stringResource(R.string.politica_de_adopci_n),
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )
        // Adoption policy field. It uses the same notes icon and literal errorMessage as the
        // description, with its flag from isPolicyError.
        BeautifulTextField(
            value = formState.policy,
            onValueChange = onPolicyChange,
            label = stringResource(R.string.introduce_la_politica_de_adopci_n),
            leadingIcon = Icons.AutoMirrored.Filled.Notes,
            isError = formState.isPolicyError,
            errorMessage = "",
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text, imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            shape = beautifulShape
        )
        Spacer(modifier.height(24.dp))
        Text(
            text = stringResource(R.string.correo_electr_nico),
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )
        // The Email keyboard type offers a keyboard suited to addresses. The error state comes
        // only from isEmailError.
        BeautifulTextField(
            value = formState.email,
            onValueChange = onEmailChange,
            label = stringResource(R.string.introduce_el_correo_electr_nico),
            leadingIcon = Icons.Filled.Email,
            isError = formState.isEmailError,
            errorMessage = "",
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email, imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions( onNext = { focusManager.moveFocus(
                FocusDirection.Down) }),
            shape = beautifulShape
        )
        Spacer(modifier.height(16.dp))
        Text(
            text = stringResource(R.string.sitio_web),
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )
        // The Uri keyboard type is used for the website. This is the last field but it still uses
        // ImeAction.Next, so pressing it moves focus downward.
        BeautifulTextField(
            value = formState.web,
            onValueChange = onWebChange,
            label = stringResource(R.string.introduce_el_sitio_web),
            leadingIcon = Icons.Filled.Web,
            isError = formState.isWebError,
            errorMessage = "",
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Uri, imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            shape = beautifulShape
        )

        Spacer(modifier.height(16.dp))
        Spacer(modifier.weight(1f))

        // The button only calls onUpdateButtonClicked. No field is checked here, so any validation
        // before saving must happen in the callback's target.
        Button(
            onClick = onUpdateButtonClicked,
            modifier = modifier
                .fillMaxWidth()
                .height(56.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.LightGray, contentColor = Color.DarkGray
            )
        ) {
            Text("Guardar cambios", style = MaterialTheme.typography.bodyLarge)
        }
    }
}


/**
 * A confirmation dialog with a caller-supplied title and body and a single "Aceptar" button.
 */
@Composable
fun RegistrationSuccessDialog(
    title: String,
    body: String,
    onDismiss: () -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    // onDismiss is wired to both the outside-tap or back dismissal and the confirm button, so
    // either path runs the same cleanup and navigation.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("Aceptar", style = MaterialTheme.typography.titleSmall)
            }
        },
        title = {
            Text(text = title, style = MaterialTheme.typography.headlineSmall)
        },
        text = {
            Text(text = body, style = MaterialTheme.typography.bodyMedium)
        },
        shape = shape
    )
}
