/*
 * Keeps three composable lambdas as fixed fields so the same instance is reused on each
 * recomposition: two show localized text from string resources and one draws a search icon.
 */
package com.jaldeto.android.ui.screens.favorite

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jaldeto.android.R

internal object ComposableSingletonsFavoritePetsScreen {
    val petNameLabel: @Composable () -> Unit = {
        Text(
            stringResource(R.string.nombre_de_la_mascota),
        )
    }

    val petNamePlaceholder: @Composable () -> Unit = {
        Text(
            stringResource(R.string.escriba_el_nombre_y_espere),
        )
    }

    /**
     * The RowScope receiver lets this lambda fill a row-scoped content slot; the 24 dp icon uses
     * the theme's onSecondaryContainer tint.
     */
    val searchButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Filled.Search,
            "Search",
            Modifier.size(24.dp),
            MaterialTheme.colorScheme.onSecondaryContainer,
        )
    }
}
