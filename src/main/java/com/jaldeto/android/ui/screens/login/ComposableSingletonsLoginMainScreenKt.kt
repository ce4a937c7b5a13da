/*
 * Holds pre-built composable lambdas as object-level values, so each one is created once and the
 * same instance is reused wherever it is passed. One draws the login background with a false flag
 * and an empty content block, and the rest are row-scoped text labels for the login screen's
 * buttons and links.
 */
package com.jaldeto.android.ui.screens.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.jaldeto.android.R
import com.jaldeto.android.ui.screens.login.commons.LoginBackgroundContent

internal object ComposableSingletonsLoginMainScreenKt {

    // Shared composable lambdas used by the login main screen
    internal val loginBackgroundLambda: @Composable () -> Unit = {
        LoginBackgroundContent(false) {}
    }

    /**
     * The label is a fixed literal, unlike the other labels, which are read from string resources.
     */
    internal val googleSignInTextLambda: @Composable RowScope.() -> Unit = {
        Text(text = "Sign in with Google")
    }

    /**
     * stringResource resolves at composition time, so this lambda only works when invoked inside a
     * composition; gray at 12sp marks it as a secondary link.
     */
    internal val termsTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.t_rminos_y_condiciones),
            color = Color.Gray,
            fontSize = 12.sp
        )
    }

    internal val privacyPolicyTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.pol_tica_de_privacidad),
            color = Color.Gray,
            fontSize = 12.sp
        )
    }

    /**
     * Blue instead of gray sets this registration prompt apart from the two legal links.
     */
    internal val noAccountTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.no_tienes_una_cuenta_reg_strate_ahora),
            color = Color.Blue,
            fontSize = 12.sp
        )
    }
}
