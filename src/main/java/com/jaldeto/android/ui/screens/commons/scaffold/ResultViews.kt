package com.jaldeto.android.ui.screens.commons.scaffold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Modal spinner shown while a request runs. Screens also call it with false on the other states,
 * which simply draws nothing, so the spinner goes away with the Loading state.
 */
@Composable
fun LoadingDialog(isDialogShowing: Boolean = true) {
    if (isDialogShowing) {
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Error message that takes the place of the screen content. "Aceptar" hands control back to the
 * caller, which usually resets its state so the form shows again.
 */
@Composable
fun ErrorText(text: String, modifier: Modifier = Modifier, onDismiss: () -> Unit = {}) {
    Box(modifier = modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = text, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
            TextButton(onClick = onDismiss) { Text("Aceptar") }
        }
    }
}

/**
 * Error dialog over the form; drawn only while isDialogOpen. Both closing it and its button call
 * the caller back.
 */
@Composable
fun ErrorDialog(isDialogOpen: Boolean, description: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    if (isDialogOpen) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text("Aceptar") } },
            title = { Text("Error") },
            text = { Text(description) },
        )
    }
}
