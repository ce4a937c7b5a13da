/*
 * Runs a shelter user's pet and shelter forms, and the profile screen, through MainActivity
 * against the Backend. It then checks both what the screens show and what the Backend stored.
 * Fields are found by the text they show, so an emptied field is next found by its label or
 * placeholder. Failed uploads are forced through Backend.imageHostDown.
 */
package com.jaldeto.android.forms

import android.content.Intent
import android.graphics.ImageDecoder
import java.io.File
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import com.jaldeto.android.MainActivity
import com.jaldeto.android.R
import com.jaldeto.stubs.backend.Backend
import com.jaldeto.stubs.backend.BackendRule
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Jobs 18, 24b, 25 and 26: the forms of a shelter user and the profile, against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class FormsTest {
    /**
     * Order 0 wraps the compose rule, so the backend is running before MainActivity is launched.
     */
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /** The native graphics set up on the main thread first; set up on an image loader's thread, they abort the JVM. */
    @Before
    fun nativeGraphicsOnMainThread() {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(File("stubs/backend/user.png")))
    }

    /**
     * Null when no pet has that name, and also when more than one has it.
     */
    private fun pet(name: String) = Backend.pets.values.singleOrNull { it["name"]?.jsonPrimitive?.content == name }
    /**
     * True only for URLs under Backend.imageBase that go on with u.
     */
    private fun uploaded(url: String) = url.startsWith(Backend.imageBase + "u")

    /** A photo that does not upload stops the save: the form shows the error and nothing is saved. */
    private fun saveWhileTheImageHostIsDown(name: String) = with(compose) {
        Backend.imageHostDown = true
        tap("Guardar mascota")
        waitFor("No se pudo subir la imagen")
        assertNull(pet(name))
        // Turned back off before the dialog is dismissed, so the caller's next save can upload.
        Backend.imageHostDown = false
        tap("Aceptar")
    }

    @Test
    fun editAndDeleteOwnPet() = with(compose) {
        loginAs(SHELTER_EMAIL)
        tap("Refugio")
        tap("Toby")
        tap("edit", desc = true)
        // Prefilled from the pet; the name's two rules, each with the form's error line.
        type("Toby", "")
        tap("Guardar mascota")
        waitFor("El nombre no puede estar vacío.")
        waitFor("Revisa el nombre y elige especie, sexo y edad.")
        // One letter passes the empty check but fails the two-character minimum.
        type("Nombre", "T")
        tap("Guardar mascota")
        waitFor("El codigo debe tener al menos 2 caracteres.")
        type("T", "Tobías")
        tap("Añadir foto")
        answerCropper()
        saveWhileTheImageHostIsDown("Tobías")
        tap("Guardar mascota")
        tap("OK")
        waitFor("Tobías")
        // The species was never changed in the form, so dog shows it was kept from the pet's
        // prefilled data.
        val saved = pet("Tobías")!!
        assertEquals("dog", saved["species"]!!.jsonPrimitive.content)
        assertTrue(uploaded(saved["images"]!!.jsonArray.single().jsonPrimitive.content))

        tap("delete", desc = true)
        // Waiting for another pet in the list shows the screen has come back before the absence
        // checks run.
        waitFor("Misi")
        assertNull(pet("Tobías"))
        assertTrue(onAllNodes(androidx.compose.ui.test.hasText("Tobías")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun editShelter() = with(compose) {
        loginAs(SHELTER_EMAIL)
        tap("Refugio")
        tap("Editar")
        // Each prefilled value is replaced by one that is too short or malformed, giving one error
        // per field.
        type("Refugio Sol", "Sol")
        type("Calle Mayor 1, Madrid", "Calle 1")
        type("910000001", "12")
        tap("Guardar cambios")
        waitFor("El nombre de usuario debe tener al menos 5 caracteres.")
        waitFor("La direccion debe tener al menos 15 caracteres.")
        waitFor("Formato de teléfono no válido.")
        type("Sol", "")
        type("Calle 1", "")
        type("12", "")
        tap("Guardar cambios")
        waitFor("El nombre de usuario no puede estar vacío.")
        waitFor("La direccion no puede estar vacía.")
        waitFor("El telefono no puede estar vacío.")
        // The emptied fields now show only their placeholders, and that is how they are found.
        type("Introduce el nombre del refugio", "Refugio Sol Naciente")
        type("Introduce la dirección", "Calle Mayor 2, Madrid")
        type("Introduce el teléfono", "910 000 009")
        tap("Guardar cambios")
        tap("Aceptar")
        waitFor("Refugio Sol Naciente")
        // Shelter 1 is the logged-in shelter's record, the same id that registerPet expects as a
        // new pet's shelterID.
        val shelter = Backend.shelters[1]!!
        assertEquals("Calle Mayor 2, Madrid", shelter["address"]!!.jsonPrimitive.content)
        // The phone is stored exactly as it was typed, spaces included.
        assertEquals("910 000 009", shelter["phone"]!!.jsonPrimitive.content)
    }

    @Test
    fun registerPet() = with(compose) {
        loginAs(SHELTER_EMAIL)
        tap("Refugio")
        tap("Anadir mascota")
        tap("Guardar mascota")
        waitFor("El nombre no puede estar vacío.")
        waitFor("Revisa el nombre y elige especie, sexo y edad.")
        // A valid name alone still lacks the required choices: nothing is sent.
        type("Nombre", "Rex")
        tap("Guardar mascota")
        assertNull(pet("Rex"))
        tap("Perro")
        tap("Macho")
        tap("Adulto")
        tap("Añadir foto")
        answerCropper()
        saveWhileTheImageHostIsDown("Rex")
        tap("Guardar mascota")
        tap("OK")
        waitFor("Rex")
        val rex = pet("Rex")!!
        // A new pet belongs to the logged-in shelter, and the Macho choice reaches the Backend as
        // male.
        assertEquals("1", rex["shelterID"]!!.jsonPrimitive.content)
        assertEquals("male", rex["gender"]!!.jsonPrimitive.content)
        assertTrue(uploaded(rex["images"]!!.jsonArray.single().jsonPrimitive.content))
    }

    @Test
    fun profileAvatarThatDoesNotUploadKeepsTheImage() = with(compose) {
        loginAs(SHELTER_EMAIL)
        tap("Perfil", desc = true)
        // User 2 is the shelter account logged in above.
        val before = Backend.users[2]!!.imageURL
        Backend.imageHostDown = true
        tap("User Photo", desc = true)
        answerCropper()
        // Calling waitForIdle inside the condition runs the main looper, so the failed upload can
        // report. The check looks for any text that contains 503.
        waitUntil(15_000) { waitForIdle(); onAllNodes(androidx.compose.ui.test.hasText("503", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // A failed upload must leave the stored image address as it was.
        assertEquals(before, Backend.users[2]!!.imageURL)
    }

    @Test
    fun profileNickAvatarHelpAndLogout() = with(compose) {
        loginAs(SHELTER_EMAIL)
        tap("Perfil", desc = true)
        waitFor("Refugio Sol")
        waitFor(SHELTER_EMAIL)
        tap("EditNick", desc = true)
        type("Nick", "Sol Naciente")
        // The save control is the clickable node next to the text field, excluding the avatar.
        onNode(hasClickAction() and hasAnySibling(hasSetTextAction()) and !hasContentDescription("User Photo")).performClick()
        waitFor("Sol Naciente")
        assertEquals("Sol Naciente", Backend.users[2]!!.name)
        tap("User Photo", desc = true)
        answerCropper()
        // Idling runs the main looper, where the upload's coroutine goes on to save the user.
        waitUntil(15_000) { waitForIdle(); uploaded(Backend.users[2]!!.imageURL) }
        tap("Ayuda y soporte")
        // The dialog body is compared with the app's own string resource rather than a literal.
        waitFor(activity.getString(R.string.titleBody))
        tap("OK")
        tap("Salir")
        // The restarted app starts without a session: the login graph, then the adopter's profile (its
        // logout takes the same path; the old activity's screen, which Robolectric keeps, would take its tap).
        restart(activity)
        loginAs(ADOPTER_EMAIL)
        tap("Perfil", desc = true)
        waitFor("Ana Adoptante")
        waitFor(ADOPTER_EMAIL)
        // Makes the block's value Unit, as JUnit requires of a test method.
        Unit
    }

    /** Starts the MainActivity that logout asked for and waits for the login graph's first screen. */
    private fun restart(from: android.app.Activity): android.app.Activity {
        var next: Intent? = null
        // Polls until logout has asked Robolectric to start a MainActivity. Each waitForIdle first
        // lets pending work run.
        compose.waitUntil(15_000) {
            compose.waitForIdle()
            // Drains the queue of started activities, stopping at the first MainActivity intent.
            // Any intents before it are dropped.
            next = generateSequence { shadowOf(from).nextStartedActivity }
                .firstOrNull { it.component?.className == MainActivity::class.java.name }
            next != null
        }
        assertTrue(from.isFinishing)
        // setup() takes the new activity through create, start and resume with the intent that
        // logout sent.
        val started = Robolectric.buildActivity(MainActivity::class.java, next!!).setup().get()
        compose.waitFor("Saltar")
        assertFalse(started.isFinishing)
        return started
    }
}
