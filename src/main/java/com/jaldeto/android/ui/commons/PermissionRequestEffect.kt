package com.jaldeto.android.ui.commons

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun PermissionRequestEffect(
    permission: String,
    onPermissionResult: (Boolean) -> Unit,
) {
    // onPermissionResult receives true only when the permission is granted; a denial, including a dismissed
    // dialog, delivers false.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { onPermissionResult(it) }
    // Requests the permission once, when the effect first enters composition
    LaunchedEffect(Unit) {
        launcher.launch(permission)
    }
}
