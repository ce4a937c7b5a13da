/*
 * Shows the password-recovery step where the user enters an email address and asks for a reset
 * link. The stateful RecoveryPasswordEmailScreen reads its state from
 * RecoveryPasswordEmailViewModel and passes it to stateless composables. Field edits and submit
 * actions go back to the view model through callbacks. The view model's uiState then picks an
 * overlay: a loading dialog, an error dialog or a success confirmation.
 */
package com.jaldeto.android.ui.screens.login.recovery_password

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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.jaldeto.android.R
import com.jaldeto.android.Results
import com.jaldeto.android.ui.screens.commons.scaffold.ErrorDialog
import com.jaldeto.android.ui.screens.commons.scaffold.LoadingDialog
import com.jaldeto.android.ui.screens.login.commons.BeautifulTextField
import com.jaldeto.android.ui.screens.login.commons.DialogConfirm
import com.jaldeto.android.ui.screens.login.commons.LoginBackgroundContent
import com.jaldeto.android.ui.screens.login.commons.LoginBaseScreen

/**
 * Binds the view model to the stateless content and draws whichever overlay uiState calls for on
 * top of the form.
 */
@Composable
fun RecoveryPasswordEmailScreen(
    modifier: Modifier = Modifier,
    model: RecoveryPasswordEmailViewModel = hiltViewModel(),
    onBackButtonClick: () -> Unit
) {
    // Each collected flow triggers recomposition when it emits, so the form and the overlays
    // follow the view model's latest values.
    val uiState by model.uiState.collectAsState()
    val form by model.resetPasswordFormUiState.collectAsState()
    val showErrorDialog by model.showErrorDialog.collectAsState()
    val errorMessage by model.errorMessage.collectAsState()

    ForgotPasswordEmailScreenContent(
        modifier = modifier,
        onBackButtonClick = onBackButtonClick,
        formState = form,
        onEmailChange = { model.onEmailChange(it) },
        onResetButtonClicked = { model.onResetPasswordClick() }
    )

    // In the Loading case the full-screen LoadingDialog appears only when form.isLoading is false,
    // because a true value already puts a spinner in the submit button.
    when (uiState) {
        is Results.Loading -> if (!form.isLoading) LoadingDialog()
        is Results.Error -> {
            // This call runs during composition, each time this branch recomposes while uiState
            // stays Error, and passes the error's message into the view model's errorMessage state
            // read above.
            model.setError((uiState as Results.Error).error.message)
            // With a null errorMessage no dialog is drawn, so a failure whose message is null
            // shows nothing; otherwise showErrorDialog decides whether the dialog is open.
            errorMessage?.let {
                ErrorDialog(
                    isDialogOpen = showErrorDialog,
                    description = it,
                    onDismiss = { model.dismissErrorDialog() },
                    onConfirm = { model.dismissErrorDialog() }
                )
            }
        }
        is Results.Success -> {
            // This confirmation stays on screen for as long as uiState remains Success; its only
            // way out is onDismiss, which hands control to model.resetState().
            DialogConfirm(
                title = stringResource(R.string.envio_exitoso),
                body = stringResource(R.string.por_favor_compruebe_su_correo_electr_nico_y_presione_el_vinculo_para_restablecer_su_contrasena),
                onDismiss = { model.resetState() }
            )
        }

        else -> {}
    }
}

/**
 * Stateless layout that puts the back-button header in the top slot and the email form in the
 * bottom slot of a LoginBaseScreen with a height of 410.dp, so previews can drive it without a
 * view model.
 */
@Composable
fun ForgotPasswordEmailScreenContent(
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit,
    formState: ResetPasswordFormUiState,
    onEmailChange: (String) -> Unit,
    onResetButtonClicked: () -> Unit
) {
    LoginBaseScreen(
        height = 410.dp,
        topContent = {
            LoginBackgroundContent(false, onBackButtonClick = { onBackButtonClick() })
        },
        bottomContent = {
            ForgotPasswordEmailScreen(
                modifier = modifier,
                formState = formState,
                onEmailChange = onEmailChange,
                onResetButtonClicked = onResetButtonClicked
            )
        }
    )
}

/**
 * Email form that shows formState and reports edits and submit requests through the two callbacks,
 * with no state of its own.
 */
@Composable
fun ForgotPasswordEmailScreen(
    modifier: Modifier = Modifier,
    formState: ResetPasswordFormUiState,
    onEmailChange: (String) -> Unit,
    onResetButtonClicked: () -> Unit
) {
    // Used by the keyboard's Done action to close the keyboard before submitting.
    val focusManager = LocalFocusManager.current
    val shape = RoundedCornerShape(12.dp)
    // The two padding calls add up: 32.dp on each side, 24.dp at the top (16 + 8) and 8.dp at the
    // bottom. Because they come before verticalScroll, this padding sits outside the scrolling
    // area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 8.dp, end = 8.dp, top = 16.dp)
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.correo_electr_nico),
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )

        // Pressing Done on the keyboard clears focus and then runs the same submit callback as the
        // button, so users can submit without tapping the button.
        BeautifulTextField(
            value = formState.email,
            onValueChange = onEmailChange,
            label = stringResource(R.string.introduzca_el_correo),
            leadingIcon = Icons.Default.Email,
            isError = formState.isEmailError,
            errorMessage = formState.emailErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                onResetButtonClicked()
            }),
            shape = shape
        )

        // Weighted spacer that takes up the leftover height, pushing the submit button to the
        // bottom of the column.
        Spacer(modifier = modifier.weight(1f))

        // Reset Password
        Button(
            onClick = onResetButtonClicked,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(bottom = 12.dp),
            enabled = !formState.isLoading,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.LightGray,
                contentColor = Color.DarkGray
            )
        ) {
            // During loading the label becomes a 28.dp spinner, and the button is disabled by the
            // same isLoading flag so it cannot be pressed again.
            if (formState.isLoading) CircularProgressIndicator(
                modifier = Modifier.size(28.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 3.dp
            )
            else Text(
                text = stringResource(R.string.enviar),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

/**
 * Renders the content with a default ResetPasswordFormUiState in both light and dark themes, using
 * no-op callbacks.
 */
@PreviewLightDark
@Composable
private fun ForgotPasswordScreen_Preview() {
    ForgotPasswordEmailScreenContent(
        onBackButtonClick = {},
        formState = ResetPasswordFormUiState(),
        onEmailChange = { },
        onResetButtonClicked = {}
    )
}
