package com.jaldeto.android.ui.main

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.jaldeto.android.framework.local.preferences.TokenDataStoreHelper
import com.jaldeto.android.framework.local.preferences.UserDataStoreHelper
import com.jaldeto.stubs.backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/** The seed user a test signs in as (stubs/backend/seed.json); without it, the adopter. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AsUser(val id: Int)

/**
 * Leaves the app as a login does, before MainActivity starts: a session on the backend, its token
 * and the user's role in the app's own store, and the coarse location granted.
 */
class SessionRule : TestRule {
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            val user = Backend.users[description.getAnnotation(AsUser::class.java)?.id ?: 1]!!
            val token = "session-${user.id}"
            Backend.sessions[token] = user.id
            runBlocking {
                TokenDataStoreHelper(app).saveToken(token)
                UserDataStoreHelper(app).saveRole(user.role)
            }
            base.evaluate()
        }
    }
}

fun ComposeTestRule.waitText(text: String, count: Int = 1) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().size >= count }

fun ComposeTestRule.waitGone(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

fun ComposeTestRule.waitImage(description: String, shown: Boolean = true) = waitUntil(10_000) {
    onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() == shown
}
