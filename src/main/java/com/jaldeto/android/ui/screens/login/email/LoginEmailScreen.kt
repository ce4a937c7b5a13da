/*
 * Builds the email-and-password login screen in Jetpack Compose. LoginEmailScreen collects four
 * StateFlows from a Hilt-provided LoginEmailViewModel and passes the form state and callbacks down
 * through LoginEmailScreenContent into BeautifulAuthScreen. It then reacts to the Results value
 * with an error dialog, a loading dialog, success navigation or an inline error. The two inner
 * composables hold no state of their own: every edit or click goes back to the view model as a
 * callback, and the new state comes back through the flows and causes recomposition. A preview
 * renders the content with a sample form state.
 */
package com.jaldeto.android.ui.screens.login.email

import android.Manifest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeto.android.R
import com.jaldeto.android.Results
import com.jaldeto.android.ui.commons.PermissionRequestEffect
import com.jaldeto.android.ui.screens.commons.scaffold.ErrorDialog
import com.jaldeto.android.ui.screens.commons.scaffold.ErrorText
import com.jaldeto.android.ui.screens.commons.scaffold.LoadingDialog
import com.jaldeto.android.ui.screens.login.commons.BeautifulTextField
import com.jaldeto.android.ui.screens.login.commons.LoginBackgroundContent
import com.jaldeto.android.ui.screens.login.commons.LoginBaseScreen

/**
 * This is the stateful entry point and the only composable here that talks to the view model; the
 * navigation callbacks are passed in by the caller.
 */
@Composable
fun LoginEmailScreen(
    modifier: Modifier = Modifier,
    model: LoginEmailViewModel = hiltViewModel(),
    onBackButtonClick: () -> Unit,
    onLoginSuccess: () -> Unit,
    onForgotPasswordClick: () -> Unit
) {

    // Asks for the notification permission when the screen is composed; the callback ignores
    // isGranted, so the login flow goes on whatever the user answers.
    PermissionRequestEffect(Manifest.permission.POST_NOTIFICATIONS) { isGranted -> }

    // Calling collectAsState() with no initial value needs StateFlows, and each delegated value
    // recomposes this function when its flow emits.
    val uiState: Results<Boolean> by model.uiState.collectAsState()
    val loginFormUiState: LoginFormUiState by model.loginFormUiState.collectAsState()
    val showErrorDialog: Boolean by model.showErrorDialog.collectAsState()
    val errorMessage: String? by model.errorMessage.collectAsState()

    LoginEmailScreenContent(
        modifier = modifier,
        formState = loginFormUiState,
        onEmailChange = { newEmail -> model.onEmailChange(newEmail) },
        onPasswordChange = { newPass -> model.onPasswordChange(newPass) },
        onLoginButtonClick = { model.onLoginClick() },
        onTogglePasswordVisibility = { model.togglePasswordVisibility() },
        onBackButtonClick = onBackButtonClick,
        onForgotPasswordClick = onForgotPasswordClick
    )



    // Shadowing uiState with a local val lets the branches smart-cast it, because a property
    // delegated with by cannot be smart-cast.
    when(val uiState = uiState) {
        is Results.Empty -> {}
        is Results.Error -> {
            // setError runs during composition, on every recomposition while the state is Error.
            // The dialog below is drawn only while errorMessage is non-null, and showErrorDialog
            // decides whether it is open.
            model.setError(uiState.error.message)
            errorMessage?.let {
                ErrorDialog(
                    isDialogOpen = showErrorDialog,
                    description = it,
                    onDismiss = {model.dismissErrorDialog()},
                    onConfirm = {model.dismissErrorDialog()})
            }
        }
        is Results.Loading -> {
            // When the form itself reports isLoading, the button already shows a spinner, so the
            // full loading dialog is shown only if that flag is false.
            if(!loginFormUiState.isLoading) LoadingDialog()
        }
        is Results.Success -> {
            // On Success(true), LaunchedEffect keyed on Unit starts once while this branch stays
            // in composition, so resetState and then onLoginSuccess are not repeated on later
            // recompositions. Success(false) instead shows an inline error whose dismissal resets
            // the state.
            if(uiState.data) {
                LaunchedEffect(Unit) {
                    model.resetState()
                    onLoginSuccess()
                }
            } else ErrorText(text= "No autenticado.", modifier = modifier, onDismiss = { model.resetState() } )
        }
    }

}

/**
 * Has no state of its own; it places the form inside LoginBaseScreen with a white background, a
 * fixed 410.dp height and a header built with a back callback. The preview can use it without a
 * view model.
 */
@Composable
fun LoginEmailScreenContent(
    modifier: Modifier = Modifier,
    formState: LoginFormUiState,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onLoginButtonClick: () -> Unit,
    onTogglePasswordVisibility: () -> Unit,
    onBackButtonClick: () -> Unit,
    onForgotPasswordClick: () -> Unit
) {

    LoginBaseScreen(
        backgroundColor = Color.White,
        height = 410.dp,
        topContent = {
            LoginBackgroundContent(false, onBackButtonClick = onBackButtonClick)
        }
    ) {
        BeautifulAuthScreen(
            modifier = modifier,
            formState = formState,
            onEmailChange = onEmailChange,
            onPasswordChange = onPasswordChange,
            onLoginButtonClicked = onLoginButtonClick,
            onTogglePasswordVisibility = onTogglePasswordVisibility,
            onForgotPasswordClick = onForgotPasswordClick
        )
    }

}

/**
 * Renders the email and password fields, the forgot-password link and the submit button from
 * formState, and sends each user action out through a callback.
 */
@Composable
fun BeautifulAuthScreen(
    modifier: Modifier = Modifier,
    formState: LoginFormUiState,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onLoginButtonClicked: () -> Unit,
    onTogglePasswordVisibility: () -> Unit,
    onForgotPasswordClick: () -> Unit
) {

    // The focus manager is read here so the keyboard actions below can move focus to the next
    // field or clear it.
    val focusManager = LocalFocusManager.current

    val beautifulFieldShape = RoundedCornerShape(12.dp)

    // The two padding calls add up: start and end are 8+24=32.dp, top is 16+8=24.dp and bottom is
    // 8.dp. The column scrolls so the fields stay reachable on short screens or when the keyboard
    // is open.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start= 8.dp, top = 16.dp, end = 8.dp)
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = "Correo electrónico",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )

        // ImeAction.Next with moveFocus(Down) sends the cursor from the email field to the
        // password field.
        BeautifulTextField(
            value = formState.email,
            onValueChange = onEmailChange,
            label = "Introduzca el correo",
            leadingIcon = Icons.Default.Email,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            shape = beautifulFieldShape,
            isError = formState.isEmailError,
            errorMessage = formState.emailErrorMessage
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "Contraseña",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )

        // The trailing icon toggles visibility through the view model, and visualTransformation
        // follows isPasswordVisible, so masking is driven only by state. Pressing Done clears
        // focus, which hides the keyboard, and then submits the form just as the button does.
        BeautifulTextField(
            value = formState.password,
            onValueChange = onPasswordChange,
            label = "Introduzca la Contraseña",
            leadingIcon = Icons.Default.Lock,
            trailingIcon = {
                val image = if (formState.isPasswordVisible)
                    Icons.Filled.Visibility
                else
                    Icons.Filled.VisibilityOff

                IconButton(onClick = onTogglePasswordVisibility) {
                    // The content description names the action a tap will perform, which is the
                    // opposite of the current visibility.
                    Icon(
                        imageVector  = image,
                        contentDescription = if (formState.isPasswordVisible) "Hide password" else "Show password",
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    onLoginButtonClicked()
                },
            ),
            visualTransformation =
                if(formState.isPasswordVisible) VisualTransformation.None
                else PasswordVisualTransformation(),
            shape = beautifulFieldShape,
            isError = formState.isPasswordError,
            errorMessage = formState.passwordErrorMessage
        )

        // Aligned to the end of the column, so it sits under the right edge of the password field.
        TextButton(
            modifier = Modifier.align(Alignment.End),
            onClick = onForgotPasswordClick
        ) {
            Text(text = stringResource(R.string.txt_forgot_password))
        }

        Spacer(modifier = Modifier.weight(1f))

        // The button is disabled while isLoading is true, so repeated taps cannot send a second
        // login. Because height comes before padding, the total height is 56.dp and the visible
        // button is 56−12=44.dp.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(bottom = 12.dp),
            onClick = onLoginButtonClicked,
            enabled = !formState.isLoading,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.LightGray,
                contentColor = Color.DarkGray
            )
        ) {
            // While loading, a 28.dp spinner takes the place of the label, which fits inside the
            // 44.dp button.
            if (formState.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(28.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = 3.dp
                )
            } else {
                Text(
                    text = "Iniciar Sesión",
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }

}

@Preview(showBackground = true)
@Composable
private fun LoginEmailScreen_Preview() {
    // Only email is set here; every other field takes its LoginFormUiState constructor default.
    val previewState = LoginFormUiState(
        email = "preview@example.com",
        )
    // The preview calls the content layer with no-op callbacks, so it renders without Hilt or a
    // view model.
    LoginEmailScreenContent(
        formState = previewState,
        onEmailChange = {},
        onPasswordChange = {},
        onLoginButtonClick = {},
        onTogglePasswordVisibility = {},
        onBackButtonClick = {},
        onForgotPasswordClick = {}
    )
}
