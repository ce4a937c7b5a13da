/*
 * Holds composable lambdas with no captured state as vals of a singleton object, so each is built
 * once and callers get the same reference on every read instead of a new lambda each
 * recomposition. They come in three kinds: label Texts read from string resources, a check Icon,
 * and a 2.dp Spacer, grouped per filter section with one label, one icon and one spacer each. The
 * receiver type decides where each can be passed: LazyItemScope for lazy list items, RowScope for
 * row content such as a button, and none for plain slots.
 */
package com.jaldeto.android.ui.screens.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jaldeto.android.R

/**
 * Cache de lambdas composables para elementos de SearchScreen.
 */
internal object SearchScreenComposableSingletons {

    /**
     * The string is resolved inside composition, so it follows the current locale and
     * configuration rather than being fixed when the object is initialized.
     */
    internal val ubicacionItem: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.ubicaci_n))
    }

    /**
     * It has no receiver, unlike the section labels, so it fits a plain composable slot rather
     * than a lazy list item.
     */
    internal val nombreCiudadText: @Composable () -> Unit = {
        Text(stringResource(R.string.nombre_de_la_ciudad))
    }

    internal val tiposMascotaItem: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.tipos_de_mascota))
    }

    /**
     * The size comes from FilterChipDefaults.IconSize to match the Material 3 filter chip icon
     * slot; the content description is a literal rather than a resource, so it stays the same in
     * every locale.
     */
    internal val checkIcon1: @Composable () -> Unit = {
        Icon(
            imageVector        = Icons.Filled.Check,
            contentDescription = "Seleccionado",
            modifier           = Modifier.size(FilterChipDefaults.IconSize)
        )
    }

    /**
     * A fixed 2.dp gap emitted as its own lazy list item.
     */
    internal val spacer1: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(2.dp)) }

    internal val generoItem: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.g_nero))
    }

    /**
     * The same icon as checkIcon1; each section keeps its own copy.
     */
    internal val checkIcon2: @Composable () -> Unit = {
        Icon(
            imageVector        = Icons.Filled.Check,
            contentDescription = "Seleccionado",
            modifier           = Modifier.size(FilterChipDefaults.IconSize)
        )
    }

    internal val spacer2: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(2.dp)) }

    internal val tamanoItem: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.tama_o))
    }

    internal val checkIcon3: @Composable () -> Unit = {
        Icon(
            imageVector        = Icons.Filled.Check,
            contentDescription = "Seleccionado",
            modifier           = Modifier.size(FilterChipDefaults.IconSize)
        )
    }

    internal val spacer3: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(2.dp)) }

    internal val edadItem: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.edad))
    }

    internal val checkIcon4: @Composable () -> Unit = {
        Icon(
            imageVector        = Icons.Filled.Check,
            contentDescription = "Seleccionado",
            modifier           = Modifier.size(FilterChipDefaults.IconSize)
        )
    }

    internal val spacer4: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(2.dp)) }

    internal val tipoAdopcionItem: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.tipo_de_adopci_n))
    }

    internal val checkIcon5: @Composable () -> Unit = {
        Icon(
            imageVector        = Icons.Filled.Check,
            contentDescription = "Seleccionado",
            modifier           = Modifier.size(FilterChipDefaults.IconSize)
        )
    }

    internal val spacer5: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(2.dp)) }

    internal val estadoAdopcionItem: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.estado_de_adopci_n))
    }

    internal val checkIcon6: @Composable () -> Unit = {
        Icon(
            imageVector        = Icons.Filled.Check,
            contentDescription = "Seleccionado",
            modifier           = Modifier.size(FilterChipDefaults.IconSize)
        )
    }

    internal val spacer6: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(2.dp)) }

    /**
     * The RowScope receiver matches the content slot of a Material 3 Button.
     */
    internal val buscarButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.buscar))
    }
}
