/*
 * Three fixed button contents, each showing one localized string as a Text inside a button's
 * RowScope. Because they are stored as object properties, callers reuse the same lambda instance
 * instead of building a new one on each recomposition.
 */
package com.jaldeto.android.ui.screens.login.adopter_or_shelter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jaldeto.android.R

object ComposableSingletonsAdopterShelter {
    val continueAsAdopterButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Text(stringResource(R.string.continuar_como_adoptante))
    }
    val haveCodeButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Text(stringResource(R.string.ya_tengo_un_c_digo))
    }
    val requestShelterCodeButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Text(stringResource(R.string.solicitar_c_digo_de_protectora))
    }
}
