package com.jaldeto.android

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.jaldeto.android.ui.ScreenAppTheme
import com.jaldeto.android.ui.navigation.RootNavigation
import dagger.hilt.android.AndroidEntryPoint

/**
 * The app's only activity: it hosts the root navigation, which decides between the login graph
 * and the main graph. The deep links of the login graph arrive in its intent.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenAppTheme {
                RootNavigation(intent = intent)
            }
        }
    }
}
