/*
 * Defines the app's six navigation destinations. Each pairs a display label, a Material vector
 * icon, a drawable resource id used as an alternate icon, and a flag for whether the top bar is
 * shown. The top bar in this package uses PROFILE's altIcon and label for its profile button.
 */
package com.jaldeto.android.ui.screens.commons.scaffold

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.ui.graphics.vector.ImageVector
import com.jaldeto.android.R

/**
 * Enumeración para las opciones de navegación de la app.
 */
enum class NavigationOptions(
    val label: String,
    val icon: ImageVector,
    val altIcon: Int,
    val isTopBarVisible: Boolean
) {
    HOME("Principal", Icons.Default.Home, R.drawable.home, true),
    /**
     * MAPS, SHELTER and PROFILE set the top-bar flag to false, while HOME, SEARCH and FAVORITE set
     * it to true.
     */
    MAPS("Mapa", Icons.Default.Place, R.drawable.map, false),
    SHELTER("Refugio", Icons.Default.ShoppingCart, R.drawable.home_shelter, false),
    SEARCH("Búsqueda", Icons.Default.Search, R.drawable.search, true),
    FAVORITE("Favorito", Icons.Default.Favorite, R.drawable.favorite, true),
    PROFILE("Perfil", Icons.Default.Person, R.drawable.profile, false)
}
