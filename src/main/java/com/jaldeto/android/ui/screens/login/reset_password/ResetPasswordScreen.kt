/*
 * Shows a reset-password form and reports how the request went. ResetPasswordScreen collects two
 * state flows from the view model: the form state and a Results value. It passes the form state
 * and view-model callbacks down through ChangePasswordScreenContent into ChangePasswordScreen.
 * Typing, visibility toggles and submit travel back up as callbacks, and the view model publishes
 * new form state. The Results value picks a loading dialog, error text or confirmation dialog,
 * composed alongside the form. The idToken is held only by the submit lambda here, so the lower
 * composables never see it.
 */
package com.jaldeto.android.ui.screens.login.reset_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.jaldeto.android.R
import com.jaldeto.android.Results
import com.jaldeto.android.ui.screens.commons.scaffold.ErrorText
import com.jaldeto.android.ui.screens.commons.scaffold.LoadingDialog
import com.jaldeto.android.ui.screens.login.commons.BeautifulTextField
import com.jaldeto.android.ui.screens.login.commons.DialogConfirm
import com.jaldeto.android.ui.screens.login.commons.LoginBackgroundContent
import com.jaldeto.android.ui.screens.login.commons.LoginBaseScreen

/**
 * Stateful entry point. Each submit, from the button or the keyboard, calls onChangePasswordClick
 * with the same idToken this screen was given.
 */
@Composable
fun ResetPasswordScreen(
    modifier: Modifier = Modifier,
    model: ResetPasswordViewModel = hiltViewModel(),
    onBackButtonClick: () -> Unit,
    onChangePasswordSuccess: () -> Unit,
    idToken: String
) {
    // With the `by` delegate, each new value emitted by either flow recomposes this function with
    // the latest snapshot.
    val formState by model.resetPasswordFormUiState.collectAsState()
    val uiState by model.uiState.collectAsState()

    // The form is always composed, whatever the Results state is, so a dialog from the `when`
    // below is added next to it rather than replacing it.
    ChangePasswordScreenContent(
        modifier = modifier,
        onBackButtonClick = onBackButtonClick,
        formState = formState,
        onTogglePasswordVisibility = model::togglePasswordVisibility,
        onTogglePasswordCheckVisibility = model::togglePasswordCheckVisibility,
        onChangePasswordButtonClick = { model.onChangePasswordClick(idToken) },
        onPasswordChange = model::onPasswordChange,
        onPasswordCheckChange = model::onPasswordCheckChange
    )

    // Binding `results` lets the Error branch smart-cast and read `error.message`. Any other
    // Results value falls to `else` and adds nothing.
    when(val results = uiState){
        is Results.Loading -> LoadingDialog()
        is Results.Error -> ErrorText(
            text = results.error.message,
            modifier = modifier,
            onDismiss = model::resetState
        )
        is Results.Success -> {
            // On dismiss, resetState runs first and then the success callback. The error branch
            // dismisses through the same resetState.
            DialogConfirm(
                title = stringResource(id = R.string.contrase_a_cambiada),
                body = stringResource(id = R.string.por_favor_autent_quese),
                onDismiss = {
                    model.resetState()
                    onChangePasswordSuccess()
                }
            )
        }
        else -> Unit
    }
}

/**
 * Takes only plain values and lambdas, so it does not depend on the view model; it arranges a
 * background slot and a form slot for LoginBaseScreen.
 */
@Composable
fun ChangePasswordScreenContent(
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit,
    formState: ResetPasswordFormState,
    onTogglePasswordVisibility: () -> Unit,
    onTogglePasswordCheckVisibility: () -> Unit,
    onChangePasswordButtonClick: () -> Unit,
    onPasswordChange: (String) -> Unit,
    onPasswordCheckChange: (String) -> Unit,
){
    // Passes showBackButton = false together with the back callback; what LoginBackgroundContent
    // does with that pair is decided inside it.
    val background = @Composable {
        LoginBackgroundContent(
            showBackButton = false,
            onBackButtonClick = onBackButtonClick
        )
    }

    // isLoading is not passed here, so ChangePasswordScreen keeps its default of false. In this
    // path the button stays enabled and always shows its text label.
    val content = @Composable {
        ChangePasswordScreen(
            modifier = modifier,
            formState = formState,
            onPasswordChange = onPasswordChange,
            onPasswordCheckChange = onPasswordCheckChange,
            onTogglePasswordVisibility = onTogglePasswordVisibility,
            onTogglePasswordCheckVisibility = onTogglePasswordCheckVisibility,
            onChangePasswordButtonClicked = onChangePasswordButtonClick,
        )
    }
    // The height is a fixed 410.dp, independent of the form's content.
    LoginBaseScreen(
        height = 410.dp,
        topContent = background,
        bottomContent = content
    )
}

/**
 * Stateless form. It shows whatever formState holds, including values, visibility flags and error
 * messages, and sends each edit or click out through a callback without changing anything itself.
 */
@Composable
fun ChangePasswordScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    formState: ResetPasswordFormState,
    onPasswordChange: (String) -> Unit,
    onPasswordCheckChange: (String) -> Unit,
    onTogglePasswordVisibility: () -> Unit,
    onTogglePasswordCheckVisibility: () -> Unit,
    onChangePasswordButtonClicked: () -> Unit
) {
    // Read from the composition so the keyboard Done actions below can clear focus from whichever
    // field has it.
    val focusManager = LocalFocusManager.current
    val shape = RoundedCornerShape(12.dp)
    // The two padding modifiers add up. For example, start is 8 + 24 = 32dp, end 32dp, top 16 + 8
    // = 24dp and bottom 0 + 8 = 8dp. Both come before verticalScroll, so the padding sits outside
    // the scrolling content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = 8.dp,
                top = 16.dp,
                end = 8.dp,
            )
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(R.string.contrase_a),
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )
        //PASSWORD
        BeautifulTextField(
            value = formState.password,
            onValueChange = onPasswordChange,
            label = stringResource(R.string.introduzca_la_contrase_a),
            leadingIcon = Icons.Filled.Lock,
            trailingIcon = {
                IconButton(onClick = onTogglePasswordVisibility) {
                    // The icon and its description follow isPasswordVisible. Pressing it only
                    // calls the toggle callback; the new flag arrives with the next formState,
                    // which also switches the visual transformation below.
                    Icon(
                        imageVector = if (formState.isPasswordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                        contentDescription = if (formState.isPasswordVisible) "Hide password" else "Show password"
                    )
                }
            },
            isError = formState.isPasswordError,
            errorMessage = formState.passwordErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            ),
            visualTransformation = if (formState.isPasswordVisible)
                VisualTransformation.None else PasswordVisualTransformation(),
            shape = shape
        )
        // spacedBy(8.dp) also applies on each side of this spacer. The gap from the first field to
        // the next label is therefore 8 + 8 + 8 = 24dp.
        Spacer(modifier = modifier.height(8.dp))

        // Second field. Unlike the first field, whose Done only clears focus, Done here clears
        // focus and then calls onChangePasswordButtonClicked, so finishing from the keyboard
        // submits just as the button does.
        Text(
            text = stringResource(R.string.repita_la_contrase_a),
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )
        //PASSWORD2
        BeautifulTextField(
            value = formState.passwordCheck,
            onValueChange = onPasswordCheckChange,
            label = stringResource(R.string.introduzca_la_contrase_a),
            leadingIcon = Icons.Filled.Lock,
            trailingIcon = {
                IconButton(onClick = onTogglePasswordCheckVisibility) {
                    // Mirrors the first field's icon, but reads isPasswordCheckVisible and calls
                    // its own toggle, so each field's visibility changes independently.
                    Icon(
                        imageVector = if (formState.isPasswordCheckVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                        contentDescription = if (formState.isPasswordCheckVisible) "Hide password" else "Show password"
                    )
                }
            },
            isError = formState.isPasswordCheckError,
            errorMessage = formState.passwordCheckErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    onChangePasswordButtonClicked()
                }
            ),
            visualTransformation = if (formState.isPasswordCheckVisible)
                VisualTransformation.None else PasswordVisualTransformation(),
            shape = shape
        )

        Spacer(modifier = modifier.weight(1f))

        // Disabled only while isLoading is true.
        Button(
            onClick = onChangePasswordButtonClicked,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(bottom = 12.dp),
            enabled = !isLoading,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.LightGray,
                contentColor = Color.DarkGray
            ),
        ) {
            // While loading, the button shows a 28dp spinner instead of its text label.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(28.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = 3.dp
                )
            } else {
                Text(
                    text = stringResource(R.string.cambiar),
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}
