/*
 * Builds a Material 3 bottom navigation bar whose entries depend on a role string. The caller owns
 * the selected option and gets taps through a callback, so the bar keeps no selection state of its
 * own, and a tap changes the highlight only once the caller passes that option back in.
 */
package com.jaldeto.android.ui.screens.commons.scaffold

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun BottomNavigationBar(
    role: String,
    navigationOptionsSelected: NavigationOptions,
    onNavigationItemClick: (NavigationOptions) -> Unit
) {
    // The role picks the item set. "adopter" adds FAVORITE and "shelter" adds SHELTER between MAPS
    // and SEARCH. Any other string, including "Adopter" with a capital, gets the three-item list.
    val items = when (role) {
        "adopter" -> listOf(
            NavigationOptions.HOME,
            NavigationOptions.MAPS,
            NavigationOptions.FAVORITE,
            NavigationOptions.SEARCH
        )
        "shelter" -> listOf(
            NavigationOptions.HOME,
            NavigationOptions.MAPS,
            NavigationOptions.SHELTER,
            NavigationOptions.SEARCH
        )
        else -> listOf(
            NavigationOptions.HOME,
            NavigationOptions.MAPS,
            NavigationOptions.SEARCH
        )
    }
    NavigationBar {
        items.forEach { option ->
            val isSelected = navigationOptionsSelected.name == option.name
            NavigationBarItem(
                selected = isSelected,
                onClick = { onNavigationItemClick(option) },
                icon = {
                    Icon(
                        painter = painterResource(option.altIcon),
                        contentDescription = option.label,
                        modifier = Modifier.size(32.dp)
                    )
                },
                label = { Text(option.label) }
            )
        }
    }
}
