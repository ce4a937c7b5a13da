/*
 * Gives the login tests a base class whose helpers drive MainActivity through its Compose
 * semantics tree while a BackendRule wraps each test. Text helpers wait for a label, then act on
 * the i-th node that carries it. logIn chains toLoginForm and fillLogin, so it expects the app to
 * start at onboarding. The other helpers open deep links as new MainActivity launches, POST
 * straight to the backend's base URL, read the newest mailed link, and answer the image cropper's
 * activity request by hand.
 */
package com.jaldeto.android.login

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.canhub.cropper.CropImage
import com.jaldeto.android.MainActivity
import com.jaldeto.stubs.backend.Backend
import com.jaldeto.stubs.backend.BackendRule
import com.jaldeto.android.BuildConfig
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Rule
import org.robolectric.Shadows.shadowOf

/** Drives the app from MainActivity against the stand-in backend; shared by the login tests. */
abstract class LoginKit {
    /**
     * Order 0 makes the backend rule the outer one: its setup runs before the compose rule
     * launches MainActivity, and its teardown runs after the activity closes.
     */
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    fun has(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /**
     * Polls has() until it is true; waitUntil throws after 10 s, so a text that never appears
     * fails the step instead of letting it act on a wrong node.
     */
    fun see(text: String) = compose.waitUntil(10_000) { has(text) }
    fun click(text: String, i: Int = 0) {
        // Sends the node's OnClick semantics action instead of a touch, so the node need not be
        // hit-testable at its position; i picks among nodes that share the text.
        see(text); compose.onAllNodesWithText(text)[i].performSemanticsAction(SemanticsActions.OnClick)
    }
    fun type(label: String, value: String, i: Int = 0) {
        // Clearing first leaves exactly value in the field, even when the field was prefilled or
        // kept from an earlier attempt.
        see(label); compose.onAllNodesWithText(label)[i].apply { performTextClearance(); performTextInput(value) }
    }

    /** Onboarding skipped, the landing screen, then the e-mail form. */
    fun toLoginForm() { click("Saltar"); click("Iniciar sesión con correo") }
    /**
     * Starts from onboarding, so it only works on a freshly launched app; to retry from a form
     * already on screen, call fillLogin alone.
     */
    fun logIn(email: String, password: String) { toLoginForm(); fillLogin(email, password) }
    fun fillLogin(email: String, password: String) {
        type("Introduzca el correo", email); type("Introduzca la Contraseña", password); click("Iniciar Sesión")
    }

    /** Opens a mailed link the way Android does: a VIEW intent that starts MainActivity. */
    fun openLink(link: String): ActivityScenario<MainActivity> = ActivityScenario.launch(
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java))
    /** A request of another client (or of an earlier session) straight to the backend. */
    fun post(path: String, json: String) = (URL(BuildConfig.API_BASE_URL + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
        // Reading responseCode sends the request and waits for the reply; only the status is
        // returned, and the body is never read.
        outputStream.use { it.write(json.toByteArray()) }; responseCode
    }
    /**
     * Returns the newest mail to that address; last throws NoSuchElementException when nothing was
     * sent there.
     */
    fun mailedLink(to: String) = Backend.mailbox.last { it.to == to }.link

    /** Plays the cropper: hands its last started request back with a cropped picture. */
    fun cropPicture(activity: Activity = compose.activity) {
        // Lets the click that opens the cropper finish, so its launch is already queued on the
        // shadow activity.
        compose.waitForIdle()
        val uri = Uri.fromFile(File("stubs/backend/user.png").absoluteFile)
        val result = CropImage.ActivityResult(uri, uri, null, FloatArray(8), Rect(), 0, Rect(), 1)
        // Takes the started-for-result requests one by one and drops the others until the
        // cropper's appears; if the queue runs out first, the null ends the sequence and first
        // throws.
        val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.component?.className == "com.canhub.cropper.CropImageActivity" }
        // Answers that exact request with RESULT_OK and the crop result under
        // CROP_IMAGE_EXTRA_RESULT; the waitForIdle that follows lets the app handle it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        compose.waitForIdle()
    }
}
