/*
 * Draws a full-width, 46dp-high white surface with rounded corners and a shadow that runs onClick
 * when tapped, with the given text centred in bold black; a private preview shows it with sample
 * text.
 */
package com.jaldeto.android.ui.screens.login.commons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun CustomLoginButton(
    buttonText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so any padding it adds lies outside the clickable 46dp
    // area.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(46.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        color = Color.White,
        shadowElevation = 3.dp
    ) {
        // The Box fills the surface so Alignment.Center centres the text both ways.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = buttonText,
                color = Color.Black,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@Preview
@Composable
private fun CustomLoginButton_Preview() {
    CustomLoginButton(buttonText = "Login", onClick = {})
}
