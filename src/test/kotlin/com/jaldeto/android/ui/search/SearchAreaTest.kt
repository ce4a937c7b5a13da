/*
 * Checks the search tab, the map, the shelters-near-me list, shelter detail and the shelter user's
 * own profile, signed in against Backend. As in MainGraphTest, the rule order fills the backend
 * first, then records the session (@AsUser(2) for the shelter user), then launches MainActivity.
 * Intents the app starts are read back from Robolectric's shadow activity. Map state is read from
 * StandInMap's recorded markers, circles and camera. One test holds a reply with Backend.Slow to
 * check the order in which search results are applied.
 */
package com.jaldeto.android.ui.search

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.android.gms.maps.model.LatLng
import com.jaldeto.android.MainActivity
import com.jaldeto.android.ui.main.AsUser
import com.jaldeto.android.ui.main.SessionRule
import com.jaldeto.android.ui.main.waitImage
import com.jaldeto.android.ui.main.waitText
import com.jaldeto.stubs.backend.Backend
import com.jaldeto.stubs.backend.BackendRule
import com.jaldeto.stubs.maps.StandInMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** Jobs 20, 22–24a: search, shelters near me, shelter detail, the shelter's own profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SearchAreaTest {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val session = SessionRule()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * onNodeWithText requires exactly one match, so these labels must be unique on screen when
     * they are clicked.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performClick()
    // Each round lets the main looper run, where the backend's replies and the map's callbacks arrive.
    private fun waitMarker(title: String) =
        compose.waitUntil(10_000) { compose.waitForIdle(); StandInMap.markers.any { it.title == title } }
    /**
     * Each call removes and returns the next intent the activity started, or null if there is
     * none, so calls must match clicks one for one.
     */
    private fun started() = shadowOf(compose.activity).nextStartedActivity

    @Test
    fun searchByCityAndFilters() {
        compose.waitText("Refugios cerca de ti")
        click("Búsqueda")
        val city = compose.onNode(hasSetTextAction())
        city.performTextInput("Atlantis")
        compose.onNodeWithContentDescription("Confirmar ciudad y buscar ubicación").performClick()
        // Atlantis has no entry in the backend's cities, so the geocoder answers with an empty
        // list; the wait ends once a second node, besides the field, mentions Atlantis.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Atlantis", substring = true)).fetchSemanticsNodes().size > 1 }
        // The same field node is reused: it is cleared and typed into again instead of being
        // looked up anew.
        city.performTextClearance()
        city.performTextInput("Sevilla")
        compose.onNodeWithContentDescription("Confirmar ciudad y buscar ubicación").performClick()
        // Sevilla is one of the seeded cities, and the coordinates shown are the ones the geocoder
        // returned for it.
        compose.waitText("Ubicación encontrada: Lat 37.3891, Lon -5.9845")
        // One chip of each filter: only Toby is a medium adult male dog, available, for normal adoption.
        listOf("Perro", "Macho", "Mediano", "Adulto", "Normal", "Disponible").forEach(::click)
        click("Buscar ahora")
        compose.waitImage("Image of Toby")
        // Rocky fails at least one of the filters, so he is left out while Toby is shown.
        compose.waitImage("Image of Rocky", shown = false)
        compose.onNodeWithContentDescription("Image of Toby").performClick()
        compose.waitText("Acerca de Toby")
    }

    @Test
    fun anOlderSearchNeverReplacesANewerOne() {
        compose.waitText("Refugios cerca de ti")
        click("Búsqueda")
        // Holds the request whose URI contains genders=male, which is the males-only search
        // started next.
        val slow = Backend.Slow("genders=male").also { Backend.slow = it }
        click("Macho")
        click("Buscar ahora")
        // Waits until that request is actually held, so the second search is sent after it.
        assertTrue(slow.arrived.await(10, TimeUnit.SECONDS))
        // Clicking Macho again turns the chip off, so this search has no gender filter and also
        // returns Misi.
        click("Macho")
        click("Buscar ahora")
        compose.waitImage("Image of Misi")
        // The males-only answer comes last: it must not replace the newer results.
        slow.gate.countDown()
        // Gives the released males-only reply about 2 s to land; if it were applied, Misi would be
        // gone.
        repeat(20) { compose.waitForIdle(); Thread.sleep(100) }
        compose.onNodeWithContentDescription("Image of Misi").assertExists()
    }

    @Test
    fun mapPlacesSheltersAroundTheLocationAndTheTap() {
        compose.waitText("Refugios cerca de ti")
        click("Mapa")
        // Loaded at the location (no fused location here: the repository's fallback, Madrid), the
        // shelters within 1.5 km; the count shows on the button.
        waitMarker("Protectora Retiro")
        // The set holds two shelters plus the marker titled Aquí estoy; the button's 2 counts only
        // the shelters.
        assertEquals(setOf("Aquí estoy", "Refugio Sol", "Protectora Retiro"), StandInMap.markers.map { it.title }.toSet())
        compose.onNodeWithText("2").assertExists()
        // A tap searches around the tapped point with the slider's radius (0.5 km) and fits the camera to it.
        compose.runOnUiThread { StandInMap.tap(LatLng(40.482, -3.364)) }
        waitMarker("Refugio Alcalá")
        // After the tap, one shelter, Refugio Alcalá, lies within 0.5 km, so the button shows 1.
        compose.waitText("1")
        // The 0.5 km radius becomes one circle of exactly 500.0 metres; the delta is 0.
        assertEquals(500.0, StandInMap.circles.single().radius, 0.0)
        assertEquals(40.482, StandInMap.camera.target.latitude, 1e-6)
        assertEquals(-3.364, StandInMap.camera.target.longitude, 1e-6)
    }

    @Test
    fun mapWithTheLocationDeniedLoadsNothing() {
        compose.waitText("Refugios cerca de ti")
        // SessionRule granted the permission before launch; it is taken back here, before the map
        // tab asks for it.
        shadowOf(compose.activity.application).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        click("Mapa")
        compose.waitForIdle()
        // Robolectric shows no dialog, so the last permission request is read back and answered by
        // hand as denied.
        val asked = shadowOf(compose.activity).lastRequestedPermission
        compose.runOnUiThread {
            compose.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        compose.waitForIdle()
        compose.onNodeWithContentDescription("Floating action button.").assertDoesNotExist()
    }

    @Test
    fun sheltersNearMeOpenTheirDetail() {
        compose.waitText("Refugios cerca de ti")
        click("Refugios cerca de ti")
        compose.waitImage("Image of Protectora Retiro")
        compose.waitImage("Image of Huellas Carabanchel")
        // Four nodes carry a distance ending in " Km".
        compose.onAllNodes(hasText(" Km", substring = true)).assertCountEquals(4)
        compose.onNodeWithContentDescription("Image of Refugio Sol").performClick()
        compose.waitText("Calle Mayor 1, Madrid")
    }

    @Test
    fun shelterDetailShowsItsPetsAndStartsContactIntents() {
        compose.waitText("Refugio Sol")
        click("Refugio Sol")
        compose.waitText("Calle Mayor 1, Madrid")
        // The distance from the location (Madrid's fallback) to Calle Mayor 1.
        compose.onNodeWithText("(0.27 KM)").assertExists()
        compose.waitImage("Image of Misi")
        compose.onNodeWithContentDescription("Llamada").performClick()
        // Each contact button starts one intent, read back in click order through started().
        assertEquals("tel:910000001", started().dataString)
        compose.onNodeWithContentDescription("icono WhatsApp").performClick()
        assertEquals("https://api.whatsapp.com/send?phone=+34600000001", started().dataString)
        compose.onNodeWithContentDescription("icono correo").performClick()
        // The mail action is wrapped: the started intent carries the SENDTO intent under
        // EXTRA_INTENT, with the shelter's address as its only EXTRA_EMAIL entry.
        val mail = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("refugio@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        compose.onNodeWithContentDescription("icono pagina web").performClick()
        assertEquals("https://refugiosol.example", started().dataString)
        click("Información del refugio")
        compose.waitText("Entrevista previa y contrato de adopción.")
        click("Mascotas")
        compose.onNodeWithContentDescription("Image of Misi").performClick()
        compose.waitText("Acerca de Misi")
    }

    @Test
    @AsUser(2)
    fun shelterProfileOpensItsForms() {
        compose.waitText("Refugio")
        click("Refugio")
        // User 2's shelter profile counts its three pets in the Mascotas heading.
        compose.waitText("Mascotas (3)")
        compose.waitImage("Image of Coco")
        click("Editar")
        compose.waitText("Guardar cambios")
        // Back from each form must return to the profile; that is confirmed when the profile's
        // next button appears again.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitText("Anadir mascota")
        click("Anadir mascota")
        compose.waitText("Guardar mascota")
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitText("Ver mis seguidos")
        click("Ver mis seguidos")
        compose.waitText("Todos")
    }
}
