/*
 * Renders the shelter sign-up flow. A RegisterShelterViewModel supplies a result state and a form
 * state, and RegisterShelterScreen chooses what to draw from the result. While the result is not
 * loading, error or success, LoginRegisterShelterScreenContent shows a scrolling form. Its fields
 * read from the form state and send each edit back to the view model through a per-field callback.
 * The profile picture goes through the CanHub cropper, is decoded to a Bitmap on the device and is
 * handed to the view model, while the circular preview reads the form state's bitmap. A successful
 * registration shows RegistrationSuccessDialog, and dismissing it resets the view model and then
 * calls onRegisterSuccess.
 */
package com.jaldeto.android.ui.screens.login.register_shelter

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material.icons.filled.Lock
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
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
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.jaldeto.android.R
import com.jaldeto.android.Results
import com.jaldeto.android.ui.commons.PermissionRequestEffect
import com.jaldeto.android.ui.screens.commons.scaffold.ErrorText
import com.jaldeto.android.ui.screens.commons.scaffold.LoadingDialog
import com.jaldeto.android.ui.screens.login.commons.BackButtonView
import com.jaldeto.android.ui.screens.login.commons.BeautifulTextField

/**
 * Callers may pass their own view model; by default hiltViewModel() supplies it, and the two
 * navigation actions are left to the caller.
 */
@Composable
fun RegisterShelterScreen(
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit,
    onRegisterSuccess: () -> Unit,
    registerViewModel: RegisterShelterViewModel = hiltViewModel()
) {
    // Asks for ACCESS_COARSE_LOCATION through the shared PermissionRequestEffect and reports the
    // callback's outcome to the view model.
    PermissionRequestEffect(android.Manifest.permission.ACCESS_COARSE_LOCATION) { isGranted ->
        if (isGranted) {
            registerViewModel.onPermissionAccept()
        } else {
            registerViewModel.onPermissionAccept()
        }
    }

    // Both flows are collected as Compose state, so a new value from either one recomposes this
    // function and runs the branch selection below again.
    val uiState by registerViewModel.uiState.collectAsState()
    val registerFormShelterUiState by registerViewModel.registerFormShelterUiState.collectAsState()
    val context = LocalContext.current
    // Runs on every recomposition, so the view model is handed the context of the current
    // composition each time.
    registerViewModel.setContext(context)

    // Only the fallback branch composes the form. While loading, showing an error or showing
    // success, the form leaves composition and its remembered values, such as scroll position and
    // the local crop state, are dropped. Typed field values survive because they come from the
    // view model's form state.
    when(uiState) {
        is Results.Loading -> {
            // While a request is in flight, the blocking loading dialog replaces the form
            // entirely.
            LoadingDialog()
        }

        is Results.Error -> {
            // Every non-loading branch passes isDialogShowing = false, which keeps the loading
            // dialog hidden alongside whatever else that branch shows.
            LoadingDialog(isDialogShowing = false)
            // The message comes from the Results.Error payload, and dismissing it calls resetState
            // on the view model.
            ErrorText(
                text = (uiState as Results.Error).error.message,
                modifier = modifier,
                onDismiss = { registerViewModel.resetState() }
            )
        }

        is Results.Success -> {
            LoadingDialog(isDialogShowing = false)
            // Both strings are resolved here, in composable scope, because the dialog takes plain
            // String values rather than resource ids.
            val title = stringResource(R.string.registro_exitoso)
            val body = stringResource(R.string.presione_aceptar_para_continuar_la_autenticaci_n)
            // Dismissal first resets the view model's state and only then runs the caller's
            // success callback, so the two steps always happen in that order.
            RegistrationSuccessDialog(
                title = title,
                body = body,
                onDismiss = {
                    registerViewModel.resetState()
                    onRegisterSuccess()
                }
            )
        }

        else -> {
            LoadingDialog(isDialogShowing = false)

            // Each field callback is a thin lambda into the matching view model handler, and the
            // register button forwards to onRegisterClick.
            LoginRegisterShelterScreenContent(
                modifier = modifier,
                viewModel = registerViewModel,
                onBackButtonClick = onBackButtonClick,
                onRegisterButtonClicked = { registerViewModel.onRegisterClick() },
                formState = registerFormShelterUiState,
                onCodeChange = { registerViewModel.onCodeChange(it) },
                onUsernameChange = { registerViewModel.onUsernameChange(it) },
                onAddressChange = { registerViewModel.onAddressChange(it) },
                onPhoneChange = { registerViewModel.onPhoneChange(it) },
                onDescriptionChange = { registerViewModel.onDescriptionChange(it) },
                onPolicyChange = { registerViewModel.onPolicyChange(it) },
                onEmailChange = { registerViewModel.onEmailChange(it) },
                onWebChange = { registerViewModel.onWebChange(it) },
                onUriPhotoChange = { registerViewModel.onUriPhotoChange(it) }
            )
        }
    }
}


/**
 * Draws the form from formState, so field values, error flags and messages all come from there,
 * and edits leave through the callbacks. The cropped image is the exception: it goes straight to
 * the passed viewModel through updateImage and updateImageBitmap instead of through a callback
 * parameter.
 */
@Composable
fun LoginRegisterShelterScreenContent(
    modifier: Modifier,
    viewModel: RegisterShelterViewModel,
    onBackButtonClick: () -> Unit,
    onRegisterButtonClicked: () -> Unit,
    formState: RegisterShelterFormUiState,
    onCodeChange: (String) -> Unit,
    onUsernameChange: (String) -> Unit,
    onAddressChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onPolicyChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onWebChange: (String) -> Unit,
    onUriPhotoChange: (Uri?) -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // The back button sits in its own Column, outside the scrolling form, so it does not scroll
    // away with the fields.
    Column(modifier = modifier.padding(top = 36.dp)) {
        BackButtonView(onClick = onBackButtonClick)
    }

    val photoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { imageUri ->
            onUriPhotoChange(imageUri)
        }
    )

    // A single shape instance shared by every text field below, so all fields keep the same 12 dp
    // corners.
    val commonFieldShape = RoundedCornerShape(12.dp)

    // Vertical scrolling lets the long form fit on small screens, and centring keeps the title,
    // image circle and button aligned on one axis.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp, vertical = 64.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Remembered holders for the last cropped image, written inside the crop callback; the
        // preview further down reads formState.bitmap, not these.
        val bitmap = remember { mutableStateOf<Bitmap?>(null) }
        val uri = remember { mutableStateOf<Uri?>(null) }
        // On a successful crop, the cropped content Uri is decoded into a Bitmap, and both the Uri
        // and the Bitmap are passed to the view model.
        val cropLauncher = rememberLauncherForActivityResult(
            contract = CropImageContract(),
            onResult = {
                if (it.isSuccessful) {
                    it.uriContent?.let { uriContent ->
                        bitmap.value = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            MediaStore.Images.Media.getBitmap(context.contentResolver, uriContent)
                        } else {
                            ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uriContent))
                        }
                        uri.value = uriContent

                    }
                    viewModel.updateImage(uri.value!!)
                    viewModel.updateImageBitmap(bitmap.value!!)
                } else {
                    // An unsuccessful crop is only printed to standard output; no state changes,
                    // and the preview stays as it was.
                    println("ImageCropping error: ${it.error}")
                }
            }
        )

        Spacer(modifier = modifier.height(24.dp))

        Text(
            text = stringResource(R.string.registro_del_refugio),
            style = MaterialTheme.typography.headlineLarge,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = modifier.height(16.dp))
        Text(
            text = stringResource(R.string.registra_tu_refugio_para_unirte_a_nuestra_red_y_dar_visibilidad_a_animales_que_necesitan_un_hogar),
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = modifier.height(16.dp))

        // The 120 dp circle doubles as the image button, so a tap anywhere inside it opens the
        // cropper.
        Box(
            modifier = Modifier
                .size(120.dp)
                .clip(CircleShape)
                .background(Color.LightGray.copy(alpha = 0.3f))
                .clickable {
                    // No starting uri is given, so the cropper has to obtain the image itself, and
                    // the camera is excluded as an image source.
                    cropLauncher.launch(
                        CropImageContractOptions(
                            uri = null,
                            cropImageOptions = CropImageOptions(imageSourceIncludeCamera = false)
                        )
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            // Shows the form state's bitmap cropped to fill the circle; when that bitmap is null,
            // the run block shows a prompt instead.
            formState.bitmap?.let { bitmap ->
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "Profile Image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } ?: run {
                Text(
                    text = stringResource(R.string.selecciona_tu_imagen_de_perfil),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(12.dp)
                )
            }
        }

        Spacer(modifier = modifier.height(24.dp))
        // Every field below follows the same pattern. A label Text comes first, then a
        // BeautifulTextField whose value, error flag and message come from formState. Its Next
        // action moves focus to the field below.
        Text(
            text = stringResource(R.string.introduce_tu_c_digo_de_aceptaci_n_del_refugio),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.secondary,
            modifier = modifier.fillMaxWidth()
        )
        // Code
        BeautifulTextField(
            value = formState.code,
            onValueChange = onCodeChange,
            label = stringResource(R.string.introduce_el_c_digo),
            leadingIcon = Icons.Filled.Lock,
            isError = formState.isCodeError,
            errorMessage = formState.codeErrorMessage,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            shape = commonFieldShape
        )

        Spacer(modifier = modifier.height(16.dp))
        Text(
            text = stringResource(R.string.nombre_del_refugio),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.secondary,
            modifier = modifier.fillMaxWidth()
        )
        // Username
        BeautifulTextField(
            value = formState.username,
            onValueChange = onUsernameChange,
            label = stringResource(R.string.introduce_el_nombre_del_refugio),
            leadingIcon = Icons.Filled.Person,
            isError = formState.isUsernameError,
            errorMessage = formState.usernameErrorMessage,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            shape = commonFieldShape
        )

        Spacer(modifier = modifier.height(24.dp))
        Text(
            text = stringResource(R.string.direccion),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.secondary,
            modifier = modifier.fillMaxWidth()
        )
        // Direccion
        BeautifulTextField(
            value = formState.address,
            onValueChange = onAddressChange,
            label = stringResource(R.string.introduce_la_direccion),
            leadingIcon = Icons.Filled.LocationCity,
            isError = formState.isAddressError,
            errorMessage = formState.addressErrorMessage,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            shape = commonFieldShape
        )

        Spacer(modifier = modifier.height(24.dp))
        Text(
            text = stringResource(R.string.telefono),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.secondary,
            modifier = modifier.fillMaxWidth()
        )
        // Telefono
        BeautifulTextField(
            value = formState.phone,
            onValueChange = onPhoneChange,
            label = stringResource(R.string.introduce_el_telefono),
            leadingIcon = Icons.Filled.Phone,
            isError = formState.isPhoneError,
            errorMessage = formState.phoneErrorMessage,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            shape = commonFieldShape
        )

        Spacer(modifier = modifier.height(24.dp))
        // Description, policy and web pass an empty errorMessage, so for these three only the
        // isError flag is forwarded and no message text is supplied.
        Text(
            text = stringResource(R.string.descripci_n),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.secondary,
            modifier = modifier.fillMaxWidth()
        )
        // Description
        BeautifulTextField(
            value = formState.description,
            onValueChange = onDescriptionChange,
            label = stringResource(R.string.introduce_la_descripci_n),
            leadingIcon = Icons.AutoMirrored.Filled.Notes,
            isError = formState.isDescriptionError,
            errorMessage = "",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            shape = commonFieldShape
        )

        Spacer(modifier = modifier.height(24.dp))
        Text(
            text = stringResource(R.string.politica_de_adopci_n),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.secondary,
            modifier = modifier.fillMaxWidth()
        )
        // Policy
        BeautifulTextField(
            value = formState.policy,
            onValueChange = onPolicyChange,
            label = stringResource(R.string.introduce_la_politica_de_adopci_n),
            leadingIcon = Icons.AutoMirrored.Filled.Notes,
            isError = formState.isPolicyError,
            errorMessage = "",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            shape = commonFieldShape
        )

        Spacer(modifier = modifier.height(24.dp))
        Text(
            text = stringResource(R.string.correo_electr_nico),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.secondary,
            modifier = modifier.fillMaxWidth()
        )
        // Email
        BeautifulTextField(
            value = formState.email,
            onValueChange = onEmailChange,
            label = stringResource(R.string.introduce_el_correo_electr_nico),
            leadingIcon = Icons.Filled.Email,
            isError = formState.isEmailError,
            errorMessage = formState.emailErrorMessage,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            shape = commonFieldShape
        )

        Spacer(modifier = modifier.height(16.dp))
        Text(
            text = stringResource(R.string.sitio_web),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.secondary,
            modifier = modifier.fillMaxWidth()
        )
        // Web
        BeautifulTextField(
            value = formState.web,
            onValueChange = onWebChange,
            label = stringResource(R.string.introduce_el_sitio_web),
            leadingIcon = Icons.Filled.Web,
            isError = formState.isWebError,
            errorMessage = "",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            shape = commonFieldShape
        )

        Spacer(modifier = modifier.height(16.dp))

        Spacer(modifier = modifier.weight(1f))

        // No enabled flag is set, so the button accepts clicks in any form state; what happens
        // next is left to onRegisterButtonClicked.
        Button(
            onClick = onRegisterButtonClicked,
            modifier = modifier
                .fillMaxWidth()
                .height(56.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.LightGray, // gris claro
                contentColor = Color.DarkGray // gris oscuro para texto
            )
        ) {
            // The label comes from the shared slot lambda declared at the end of this file.
            submitButtonContent()
        }
    }
}

/**
 * Tapping outside the dialog and pressing OK both call the same onDismiss, so the success path
 * runs identically whichever the user chooses.
 */
@Composable
fun RegistrationSuccessDialog(
    title: String,
    body: String,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                confirmButtonContent()
            }
        },
        title = {
            Text(text = title, style = MaterialTheme.typography.headlineSmall)
        },
        text = {
            Text(text = body, style = MaterialTheme.typography.bodyMedium)
        },
        shape = RoundedCornerShape(16.dp)
    )
}

/**
 * Slot content for a button row: the submit label comes from string resources, while the confirm
 * label is fixed text.
 */
internal val submitButtonContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(id = R.string.continuar), style = MaterialTheme.typography.titleMedium)}
internal val confirmButtonContent: @Composable RowScope.() -> Unit = { Text (text = "OK") }
