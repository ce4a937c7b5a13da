/*
 * Shows a modal alert with a caller-given title and body and one OK button. Both the OK tap and
 * any outside or back dismissal run the same onDismiss callback, so the caller cannot tell them
 * apart and must hide the dialog itself.
 */
package com.jaldeto.android.ui.screens.login.commons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun DialogConfirm(title: String, body: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onDismiss
            ) {
                Text("OK")
            }
        },
        title = {
                Text(title, style = MaterialTheme.typography.headlineSmall)
        },
        text = {
            Text(body, style = MaterialTheme.typography.bodyMedium)
        },
        shape = RoundedCornerShape(16.dp)
    )
}

@Preview
@Composable
fun PreviewDialog() {
    // The preview passes a no-op callback, so the dialog never closes there.
    DialogConfirm("sad","das",{})
}
