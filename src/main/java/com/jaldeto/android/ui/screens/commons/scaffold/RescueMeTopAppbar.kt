/*
 * Builds the app's Material 3 top bar: a logo image on the left, a bold title, and a circular
 * profile button on the right that passes taps to the caller's callback. The public
 * QuariNoTopAppBar fills TopAppBar's three slots with private helpers. The profile icon takes its
 * drawable and description from NavigationOptions.PROFILE, so it stays in step with that entry. A
 * preview renders the bar with a sample title and a click that does nothing.
 */
package com.jaldeto.android.ui.screens.commons.scaffold

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaldeto.android.R

/**
 * Barra superior personalizada de la app.
 *
 * @param title Título que se muestra centrado.
 * @param onProfileIconClick Acción al tocar el ícono de perfil.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuariNoTopAppBar(
    title: String,
    onProfileIconClick: () -> Unit
) {
    TopAppBar(
        navigationIcon = { LogoIconTopBar() },
        title = { TitleTopBar(title) },
        actions = { ProfileIconTopBar(onProfileIconClick) }
    )
}

/**
 * Título de la barra superior.
 */
@Composable
private fun TitleTopBar(title: String) {
    // The Box fills the width of the title slot and centers the text there. The title is therefore
    // centered between the logo and the profile button, not across the whole bar.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

/**
 * Ícono de perfil en el borde derecho.
 */
@Composable
private fun ProfileIconTopBar(onClick: () -> Unit) {
    // Modifier order matters here. Padding comes first, so the circular clip and the
    // primary-at-10%-alpha background cover only the inner area. The 8 dp gap from the bar's end
    // stays outside the circle.
    IconButton(
        modifier = Modifier
            .padding(end = 8.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primary.copy(0.10f)),
        onClick = onClick,
        content = {
            Icon(
                painter = painterResource(NavigationOptions.PROFILE.altIcon),
                contentDescription = NavigationOptions.PROFILE.label
            )
        }
    )
}

/**
 * Ícono del logo en el borde izquierdo.
 */
@Composable
private fun LogoIconTopBar() {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.padding(start = 4.dp)
    ) {
        // The logo is drawn at a fixed 48 dp, whatever the drawable's own pixel size.
        Image(
            painter = painterResource(R.drawable.happypetimage256),
            contentDescription = "Logo Pet",
            modifier = Modifier.size(48.dp)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun QuariNoTopAppBar_Preview() {
    QuariNoTopAppBar(title = "Happy Pet App", onProfileIconClick = {})
}
