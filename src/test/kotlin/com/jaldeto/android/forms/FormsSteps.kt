package com.jaldeto.android.forms

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.canhub.cropper.CropImage
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Steps the forms' tests share: log in through the login graph, find texts, answer the cropper. */
typealias Compose = AndroidComposeTestRule<*, out ComponentActivity>

const val SHELTER_EMAIL = "refugio@example.com"
const val ADOPTER_EMAIL = "adoptante@example.com"

fun Compose.waitFor(text: String, desc: Boolean = false) = waitUntil(15_000) {
    onAllNodes(if (desc) hasContentDescription(text) else hasText(text)).fetchSemanticsNodes().isNotEmpty()
}

fun Compose.tap(text: String, desc: Boolean = false) {
    waitFor(text, desc)
    onAllNodes(if (desc) hasContentDescription(text) else hasText(text))[0].scrolled().performClick()
    waitForIdle()
}

/** Scrolls the node into view where it lies in a scrolling column; elsewhere it is left as it is. */
private fun SemanticsNodeInteraction.scrolled() = apply { runCatching { performScrollTo() } }

/** Replaces the text of the field that shows `current` (its value or its label). */
fun Compose.type(current: String, text: String) {
    waitFor(current)
    onAllNodes(hasText(current))[0].scrolled().performTextReplacement(text)
}

fun Compose.loginAs(email: String) {
    tap("Saltar")
    tap("Iniciar sesión con correo")
    onNodeWithText("Introduzca el correo").performTextInput(email)
    onNodeWithText("Introduzca la Contraseña")
        .performTextInput(if (email == SHELTER_EMAIL) "refugio123" else "adopta123")
    tap("Iniciar Sesión")
}

/** Answers the cropper the screen has just started with a picture, as CropImageActivity would. */
fun Compose.answerCropper() {
    waitForIdle()
    val uri = Uri.fromFile(File("stubs/backend/user.png").absoluteFile)
    val result = CropImage.ActivityResult(uri, uri, null, FloatArray(8), Rect(), 0, Rect(), 1)
    val shadow = shadowOf(activity)
    shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK,
        Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
    waitForIdle()
}
