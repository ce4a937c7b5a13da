/*
 * Checks what follows a successful login, from MainActivity and through the LoginKit helpers. It
 * covers the push service storing its token, the role check sending that token, and a pending user
 * who either goes on as adopter, requests a code or registers a shelter. Each test reads the
 * Backend's records to confirm what the screens sent.
 */
package com.jaldeto.android.login

import android.content.Intent
import com.jaldeto.android.framework.remote.firebase.QuariNoFirebaseService
import com.jaldeto.stubs.backend.Backend
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 9–13 of the after-login issue, each from MainActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AfterLoginTest : LoginKit() {

    /** Plays Firebase: the push service is started and handed a new token. */
    private fun newPushToken(token: String) = Robolectric.buildService(QuariNoFirebaseService::class.java).create().get().apply {
        onNewToken(token)
        // Waits up to 5 s for the local data source to return the token before the test goes on.
        compose.waitUntil(5_000) { runBlocking { loginLocalDataSource.getFirebaseToken() } == token }
    }

    @Test
    fun pushServiceStoresTheToken() {
        val service = newPushToken("fcm-guardado")
        assertEquals("fcm-guardado", runBlocking { service.loginLocalDataSource.getFirebaseToken() })
    }

    @Test
    fun roleCheckSendsThePushTokenAndGoesOnToTheMainGraph() {
        newPushToken("fcm-1")
        logIn("adoptante@example.com", "adopta123")
        see("Principal")
        // Push tokens are kept by user id, and 1 is the adopter logged in here.
        assertEquals("fcm-1", Backend.pushTokens[1]!!["fcmToken"]!!.jsonPrimitive.content)
    }

    @Test
    fun pendingUserContinuesAsAdopter() {
        logIn("nuevo@example.com", "nuevo123")
        click("Continuar como adoptante")
        see("Principal")
        // User 3 is the pending account logged in above, and choosing adopter sets its role.
        assertEquals("adopter", Backend.users[3]!!.role)
    }

    @Test
    fun codeRequestOpensWhatsAppInAChooser() {
        logIn("nuevo@example.com", "nuevo123")
        click("Solicitar código por WhatsApp")
        // The click starts a chooser rather than the viewer itself, and the VIEW intent travels
        // inside it as EXTRA_INTENT.
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // Only the prefix of the send link is fixed; the rest of the message text is not compared.
        assertTrue(view.dataString!!.startsWith("https://api.whatsapp.com/send?phone=5300000000&text=Hola%2C+soy"))
    }

    @Test
    fun shelterFormValidatesRejectsABadCodeAndRegistersTheShelter() {
        logIn("nuevo@example.com", "nuevo123")
        click("Registrar revindicación")
        click("Continuar")
        // With every field empty, each of the five fields shows its own error.
        listOf("El codigo no puede estar vacío.", "El nombre de usuario no puede estar vacío.", "La direccion no puede estar vacía.",
            "El telefono no puede estar vacío.", "Formato de correo electrónico no válido.").forEach(::see)
        type("Introduce el código", "ABC")
        type("Introduce el nombre del refugio", "Sol")
        type("Introduce la dirección", "Calle 1")
        type("Introduce el teléfono", "12")
        click("Continuar")
        // Values that are present but too short or malformed give the length and format errors
        // instead.
        listOf("El codigo debe tener al menos 4 caracteres.", "El nombre de usuario debe tener al menos 5 caracteres.",
            "La direccion debe tener al menos 15 caracteres.", "Formato de teléfono no válido.").forEach(::see)
        type("Introduce el código", "NO-VALE")
        type("Introduce el nombre del refugio", "Refugio Nuevo")
        type("Introduce la dirección", "Calle Nueva 25, Madrid")
        type("Introduce el teléfono", "910 000 009")
        type("Introduce el correo electrónico", "nuevo@refugio.example")
        click("Selecciona tu imagen de perfil")
        cropPicture()
        click("Continuar")
        // A code the Backend refuses comes back as a 403, shown in a dialog that Aceptar closes.
        see("HTTP 403 Forbidden")
        click("Aceptar")
        type("Introduce el código", "JALDETO-1")
        click("Continuar")
        click("OK")
        see("Principal")
        // The user's new shelterID links it to the shelter just created, and its role becomes
        // shelter.
        val shelter = Backend.shelters.getValue(Backend.users[3]!!.shelterID!!)
        assertEquals("Refugio Nuevo", shelter["name"]!!.jsonPrimitive.content)
        assertEquals("shelter", Backend.users[3]!!.role)
    }
}
