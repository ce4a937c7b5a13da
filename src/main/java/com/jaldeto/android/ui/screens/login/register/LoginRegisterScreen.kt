/*
 * A registration screen built with Jetpack Compose. LoginRegisterScreen reads its flows from
 * LoginRegisterViewModel and, when it is given a login token, asks the view model once to check
 * it. It hands the form callbacks to LoginRegisterScreenContent and then draws a loading, error or
 * confirmation dialog over the form, depending on uiState. The content composable draws the back
 * button, a circular avatar picker backed by an image cropper, four text fields and a continue
 * button. Each field and the avatar show only formState, so every change, the cropped image
 * included, goes through the view model and returns through registerFormUiState.
 */
package com.jaldeto.android.ui.screens.login.register

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockReset
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.jaldeto.android.R
import com.jaldeto.android.Results
import com.jaldeto.android.ui.screens.commons.scaffold.ErrorDialog
import com.jaldeto.android.ui.screens.commons.scaffold.LoadingDialog
import com.jaldeto.android.ui.screens.login.commons.BackButtonView
import com.jaldeto.android.ui.screens.login.commons.BeautifulTextField
import com.jaldeto.android.ui.screens.login.commons.DialogConfirm

/**
 * Screen entry point. It wires the view model into the stateless-style content and turns the view
 * model's Results state into dialogs. idLoginToken decides which success dialog is shown and
 * whether onRegisterSuccess is ever called.
 */
@Composable
fun LoginRegisterScreen(
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit,
    onRegisterSuccess: () -> Unit,
    viewModel: LoginRegisterViewModel = hiltViewModel(),
    idLoginToken: String?
){
// Debería enviar el idLoginToken?
    LaunchedEffect(true) {
        // LaunchedEffect is keyed on the constant true, so the block runs once each time the
        // screen enters composition, not on every recomposition. The log records only whether a
        // token exists, never its value.
        Log.d("LoginRegisterScreen", "idLoginToken present: ${idLoginToken != null}")
        if (idLoginToken != null) {
            // Without a token, no key check is requested and the screen works as a plain
            // registration form.
            viewModel.onCheckKeyForRegisterClicked(idLoginToken)
        }
    }

    // collectAsState recomposes the screen on each emission, so the dialogs and fields always
    // reflect the latest view model values.
    val uiState by viewModel.uiState.collectAsState()
    val formState by viewModel.registerFormUiState.collectAsState()

    val showErrorDialog by viewModel.showErrorDialog.collectAsState()
    val errorMessage by viewModel.errorMessage.collectAsState()

    val context = LocalContext.current
    // This runs on every recomposition and hands the view model the current composition's Context
    // each time.
    viewModel.setContext(context)

    // The handlers are passed as view model method references. The view model itself is also
    // passed because the avatar cropper calls updateImage and updateImageBitmap directly.
    LoginRegisterScreenContent(
        modifier = modifier,
        onBackButtonClick = onBackButtonClick,
        onUsernameChange = viewModel::onUsernameChange,
        onEmailChange = viewModel::onEmailChange,
        onPasswordChange = viewModel::onPasswordChange,
        onPasswordConfirmChange = viewModel::onPasswordConfirmChange,
        onTogglePasswordVisibility = viewModel::togglePasswordVisibility,
        onTogglePasswordConfirmVisibility = viewModel::togglePasswordConfirmVisibility,
        onRegisterButtonClicked = viewModel::onRegisterClick,
        formState = formState,
        viewModel = viewModel
    )

    // The branch is chosen from uiState only, and any other state draws nothing extra over the
    // form.
    when(uiState){
        is Results.Loading -> {
            // While the form's own loading flag is set, the button already shows a spinner, so the
            // full loading dialog is skipped to avoid showing two progress indicators.
            if (!formState.isLoading) LoadingDialog()
        }
        is Results.Error -> {
            // setError runs during composition, once per recomposition while the state stays
            // Error, and copies the error's message into the view model. The dialog below is drawn
            // only when errorMessage is non-null; both dismiss and confirm close it through
            // dismissErrorDialog.
            viewModel.setError((uiState as Results.Error).error.message)
            errorMessage?.let {
                ErrorDialog(
                    isDialogOpen = showErrorDialog,
                    description = it,
                    onDismiss = { viewModel.dismissErrorDialog() },
                    onConfirm = { viewModel.dismissErrorDialog() }
                )
            }
        }
        is Results.Success -> {
            // A token means this registration completes a pending authentication. Dismissing
            // resets the view model state and then calls onRegisterSuccess so the caller can move
            // on.
            if(idLoginToken!=null){
                DialogConfirm(
                    title = stringResource(R.string.registro_exitoso),
                    body = stringResource(R.string.presione_aceptar_para_continuar_la_autenticaci_n),
                    onDismiss = {
                        viewModel.resetState()
                        onRegisterSuccess()
                    }
                )
            } else {
                // Without a token, the user must first verify the account by email, so dismissing
                // only resets the state and the screen stays where it is.
                DialogConfirm(
                    title = stringResource(R.string.complete_el_registro),
                    body = stringResource(R.string.antes_de_poder_verificar_tu_cuenta_deber_s_verificar_el_usuario_por_favor_compruebe_su_correo_electr_nico),
                    onDismiss = { viewModel.resetState() }
                )
            }
        }
        else -> {}
    }
}

/**
 * Draws the form from formState and reports edits through the callbacks. The only state it holds
 * itself is the last cropped image, which it forwards to the view model. Fields are ordered
 * username, email, password, confirm, and the keyboard's Next action walks them in that order.
 */
@Composable
fun LoginRegisterScreenContent(
    modifier: Modifier,
    onBackButtonClick: () -> Unit,
    onUsernameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onPasswordConfirmChange: (String) -> Unit,
    onTogglePasswordVisibility: () -> Unit,
    onTogglePasswordConfirmVisibility: () -> Unit,
    onRegisterButtonClicked: () -> Unit,
    formState: RegisterFormUiState,
    viewModel: LoginRegisterViewModel
) {

    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // The back button sits in its own Column with the caller's modifier, separate from the form
    // column below.
    Column(
        modifier = modifier
            .padding(top = 36.dp)
    ) {
        BackButtonView(onClick = onBackButtonClick)
    }

    // The callback receives null when the picker is closed without a choice, and in that case the
    // current image is left as it is.
    val pickMedia = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        // Callback is invoked after the user selects a media item or closes the photo picker.
        if (uri != null) {
            viewModel.updateImage(uri)
        }
    }

    // One shape shared by all four text fields so their corners match.
    val shape = RoundedCornerShape(12.dp)

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp, vertical = 64.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        //uri to bitmap
        val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
        // Both holders are remembered inside the form column and keep the last crop's bitmap and
        // content Uri across recompositions.
        val imageUri = remember { mutableStateOf<Uri?>(null) }

        val cropLauncher =
            rememberLauncherForActivityResult(contract = CropImageContract()) { result ->
                if (result.isSuccessful) {
                    // use the cropped image
                    result.uriContent?.let { uri ->
                        bitmapState.value = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            // Below API 28 (Android P), the MediaStore bitmap loader is used. From
                            // P on, ImageDecoder decodes the cropped content Uri through the same
                            // ContentResolver.
                            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                        } else {
                            val source = ImageDecoder.createSource(context.contentResolver, uri)
                            ImageDecoder.decodeBitmap(source)
                        }
                        imageUri.value = uri
                    }
                    // Both values are read back from the remembered holders, so when uriContent
                    // was present they carry the bitmap and Uri decoded just above.
                    viewModel.updateImage(imageUri.value!!)
                    viewModel.updateImageBitmap(bitmapState.value!!)
                } else {
                    // an error occurred cropping
                    println("ImageCropping error: ${result.error}")
                }
            }
        // A 120dp circular avatar slot. Tapping it launches the cropper with a null source Uri, so
        // the cropper asks the user to pick an image. imageSourceIncludeCamera = false leaves the
        // camera out of the source choices.
        Box(
            modifier = Modifier
                .size(120.dp)
                .clip(CircleShape)
                .background(Color.LightGray.copy(alpha = 0.3f))
                .clickable {
                    //Cropper
                    cropLauncher.launch(
                        CropImageContractOptions(
                            uri = null,
                            cropImageOptions = CropImageOptions(
                                imageSourceIncludeCamera = false
                            )
                        )
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            // The preview comes from formState.bitmap, not from the local bitmapState. A crop
            // appears only after updateImageBitmap has gone through the view model and back.
            if (formState.bitmap != null) {
                val bitmap = formState.bitmap!!.asImageBitmap()
                Image(
                    bitmap = bitmap,
                    contentDescription = "Profile Image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Text(
                    text = stringResource(R.string.a_adir_avatar),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        Spacer(modifier = modifier.height(24.dp))
        // Username Field
        Text(
            text = stringResource(R.string.nombre_de_usuario),
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )
        // The username field shows formState's error flag and message. ImeAction.Next moves focus
        // down to the email field.
        BeautifulTextField(
            value = formState.username,
            onValueChange = onUsernameChange,
            label = stringResource(R.string.introduce_el_nombre_de_usuario),
            leadingIcon = Icons.Filled.Person,
            isError = formState.isUsernameError,
            errorMessage = formState.usernameErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                }
            ),
            shape = shape
        )

        Spacer(modifier = modifier.height(16.dp))
        // Email Field
        Text(
            text = stringResource(R.string.correo_electr_nico),
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )
        // KeyboardType.Email brings up an email-friendly keyboard layout. Validation errors still
        // come only from formState.
        BeautifulTextField(
            value = formState.email,
            onValueChange = onEmailChange,
            label = stringResource(R.string.introduce_el_correo_electr_nico),
            leadingIcon = Icons.Filled.Email,
            isError = formState.isEmailError,
            errorMessage = formState.emailErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                }
            ),
            shape = shape
        )

        Spacer(modifier = modifier.height(16.dp))

        // Password Field
        Text(
            text = stringResource(R.string.contrase_a),
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )
        // When isPasswordVisible is false, PasswordVisualTransformation masks the text. The
        // trailing icon flips that flag through the view model and shows Visibility while the text
        // is readable.
        BeautifulTextField(
            value = formState.password,
            onValueChange = onPasswordChange,
            label = stringResource(R.string.introduce_la_contrase_a),
            leadingIcon = Icons.Filled.Lock,
            trailingIcon = {
                IconButton(onClick = onTogglePasswordVisibility) {
                    Icon(
                        imageVector = if (formState.isPasswordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                        contentDescription = if (formState.isPasswordVisible) "Hide password" else "Show password"
                    )
                }
            },
            isError = formState.isPasswordError,
            errorMessage = formState.passwordErrorMessage,
            visualTransformation = if (formState.isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                }
            ),
            shape = shape
        )

        Spacer(modifier = modifier.height(16.dp))

        // Confirm Password Field
        Text(
            text = stringResource(R.string.confirmar_contrase_a),
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )
        // The confirm field uses its own visibility flag, independent of the password field.
        // ImeAction.Done clears focus first, so the keyboard closes, and then submits through the
        // same handler as the button.
        BeautifulTextField(
            value = formState.passwordConfirm,
            onValueChange = onPasswordConfirmChange,
            label = stringResource(R.string.introduce_la_contrase_a),
            leadingIcon = Icons.Filled.LockReset,
            trailingIcon = {
                IconButton(onClick = onTogglePasswordConfirmVisibility) {
                    Icon(
                        imageVector = if (formState.isPasswordConfirmVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                        contentDescription = if (formState.isPasswordConfirmVisible) "Hide password" else "Show password"
                    )
                }
            },
            isError = formState.isPasswordConfirmError,
            errorMessage = formState.passwordConfirmErrorMessage,
            visualTransformation = if (formState.isPasswordConfirmVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    onRegisterButtonClicked()
                }
            ),
            shape = shape
        )
        Spacer(modifier = modifier.weight(1f))

        // The button is never disabled here, and while the form is loading its onClick still
        // reaches onRegisterButtonClicked. Only the label changes.
        Button(
            onClick = onRegisterButtonClicked,
            modifier = modifier
                .fillMaxWidth()
                .height(56.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.LightGray,
                contentColor = Color.DarkGray
            )
        ) {
            // A 28dp spinner replaces the Continue text while formState.isLoading is true. This is
            // the case in which the screen leaves out the full LoadingDialog.
            if (formState.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(28.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = 3.dp
                )
            } else {
                Text(
                    text = stringResource(R.string.continuar),
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}
