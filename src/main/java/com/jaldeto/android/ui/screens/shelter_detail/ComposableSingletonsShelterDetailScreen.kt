/*
 * Provides five composable lambdas, each drawing one rounded Material icon at a fixed 40 dp with
 * its own content description, for any slot that takes a @Composable () -> Unit.
 */
package com.jaldeto.android.ui.screens.shelter_detail

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Mail
import androidx.compose.material.icons.rounded.PhoneAndroid
import androidx.compose.material.icons.rounded.Public
import androidx.compose.material.icons.rounded.Route
import androidx.compose.material.icons.rounded.Whatsapp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * As a Kotlin object, each lambda is built once when the object is first used, and the same
 * instance is returned to every caller.
 */
internal object ComposableSingletonsShelterDetailScreen {
    /**
     * Each icon repeats Modifier.size(40.dp) on its own, so changing one size leaves the other
     * four unchanged.
     */
    val phoneIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Rounded.PhoneAndroid, contentDescription = "phone", modifier = Modifier.size(40.dp)) }

    val whatsappIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Rounded.Whatsapp, contentDescription = "Whatsapp", modifier = Modifier.size(40.dp)) }

    val mailIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Rounded.Mail, contentDescription = "email", modifier = Modifier.size(40.dp)) }

    /**
     * websiteIcon and routeIcon share the content description "refugio", so screen readers announce
     * them identically.
     */
    val websiteIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Rounded.Public, contentDescription = "refugio", modifier = Modifier.size(40.dp)) }

    val routeIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Rounded.Route, contentDescription = "refugio", modifier = Modifier.size(40.dp)) }
}
