/*
 * Draws the top part of a login screen: an optional back button, a fixed white welcome title and a
 * logo that bobs up and down. A remembered Animatable holds the logo's vertical offset. An effect
 * started on first composition drives it with no end, and each new value recomposes the Image at
 * the new offset.
 */
package com.jaldeto.android.ui.screens.login.commons

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldeto.android.R

@Composable
fun LoginBackgroundContent(showBackButton : Boolean=false,@DrawableRes logoRes:Int=R.drawable.ic_logo_pet,onBackButtonClick : () -> Unit) {

        // Animación del desplazamiento vertical
        val offsetY = remember { Animatable(0f) }

        // Because the key is Unit, the effect starts only when the composable enters composition
        // and is cancelled when it leaves. The animateTo call never returns, since the spec
        // repeats forever.
        LaunchedEffect(Unit) {
            // The value runs from 0 to 10 over 1000 ms and then back, eased in and out. The Image
            // reads it as dp, so the logo moves at most 10 dp down.
            offsetY.animateTo(
                targetValue = 10f, // hasta dónde baja
                animationSpec = infiniteRepeatable(
                    animation = tween(1000, easing = EaseInOut),
                    repeatMode = RepeatMode.Reverse
                )
            )
        }

        // The column fills its parent and is pushed 100 dp down from the top, and its children are
        // centred horizontally in that space.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 100.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Botón de regresar
            if (showBackButton) {

                // The back button sits above the title in the same centred column, and the lambda
                // only forwards the click.
                BackButtonView({ onBackButtonClick() })
            }

            // Título de bienvenida
            Text(
                text = "¡Bienvenido a QuariNo!",
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )


            Spacer(Modifier.height(30.dp))

            // Logo animado
            Image(
                painter = painterResource(logoRes),
                contentDescription = "Logo",
                modifier = Modifier
                    .width(200.dp)
                    .offset(y = offsetY.value.dp)
            )

        }

}

@Preview
@Composable
private fun LoginBackgroundContent_Preview() {
        // The preview puts this content in LoginBaseScreen's top slot at a 600 dp height, with the
        // back button shown and a no-op click.
        LoginBaseScreen(height = 600.dp, topContent = {
            LoginBackgroundContent(true,R.drawable.ic_logo_pet, {})
        }, bottomContent = {
            Text("Sumérgete en un mundo de cuidados y cariño para todos sus compañeros peludos.")
        })
}
