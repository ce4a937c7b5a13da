package com.jaldeto.android.ui.search

import android.Manifest
import android.app.Application
import android.content.Intent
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
import com.jaldeto.stubs.backend.BackendRule
import com.jaldeto.stubs.maps.StandInMap
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A test signs in as this seed user (stubs/backend/seed.json); without it, the adopter. */
@Retention(AnnotationRetention.RUNTIME)
annotation class AsUser(val id: Int)

/** Leaves the app as a login does before MainActivity starts: a session, its token and role, location granted. */
class SessionRule : TestRule {
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            val user = Backend.users[description.getAnnotation(AsUser::class.java)?.id ?: 1]!!
            Backend.sessions["session-${user.id}"] = user.id
            runBlocking {
                TokenDataStoreHelper(app).saveToken("session-${user.id}")
                UserDataStoreHelper(app).saveRole(user.role)
            }
            base.evaluate()
        }
    }
}

fun ComposeTestRule.waitText(text: String) = waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.waitImage(description: String, shown: Boolean = true) = waitUntil(10_000) {
    onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() == shown
}

/** Jobs 20–24a: search, the shelters map, shelters near me, shelter detail, the shelter's own profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SearchAreaTest {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val session = SessionRule()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    private fun click(text: String) = compose.onNodeWithText(text).performClick()
    private fun started() = shadowOf(compose.activity).nextStartedActivity

    @Test
    fun searchByCityAndFilters() {
        compose.waitText("Refugios cerca de ti")
        click("Búsqueda")
        val city = compose.onNode(hasSetTextAction())
        city.performTextInput("Atlantis")
        compose.onNodeWithContentDescription("Confirmar ciudad y buscar ubicación").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Atlantis", substring = true)).fetchSemanticsNodes().size > 1 }
        city.performTextClearance()
        city.performTextInput("Sevilla")
        compose.onNodeWithContentDescription("Confirmar ciudad y buscar ubicación").performClick()
        compose.waitText("Ubicación encontrada: Lat 37.3891, Lon -5.9845")
        // One chip of each filter: only Toby is a medium adult male dog, available, for normal adoption.
        listOf("Perro", "Macho", "Mediano", "Adulto", "Normal", "Disponible").forEach(::click)
        click("Buscar ahora")
        compose.waitImage("Image of Toby")
        compose.waitImage("Image of Rocky", shown = false)
        compose.onNodeWithContentDescription("Image of Toby").performClick()
        compose.waitText("Acerca de Toby")
    }

    @Ignore("the map's stand-in is not reached yet from MapsScreen")
    @Test
    fun mapPlacesSheltersAroundTheLocationAndTheTap() {
        compose.waitText("Refugios cerca de ti")
        click("Mapa")
        // Loaded at the location (the fallback, Madrid): the shelters within 1.5 km.
        compose.waitUntil(10_000) { StandInMap.markers.any { it.title == "Protectora Retiro" } }
        compose.onNodeWithText("2").assertExists()
        assertEquals(setOf("Aquí estoy", "Refugio Sol", "Protectora Retiro"), StandInMap.markers.map { it.title }.toSet())
        compose.runOnUiThread { StandInMap.tap(LatLng(40.482, -3.364)) }
        compose.waitUntil(10_000) { StandInMap.markers.any { it.title == "Refugio Alcalá" } }
        compose.waitText("1")
        assertEquals(500.0, StandInMap.circles.single().radius, 0.0)
        assertEquals(LatLng(40.482, -3.364), StandInMap.camera.target)
    }

    @Test
    fun sheltersNearMeOpenTheirDetail() {
        compose.waitText("Refugios cerca de ti")
        click("Refugios cerca de ti")
        compose.waitImage("Image of Protectora Retiro")
        compose.waitImage("Image of Huellas Carabanchel")
        compose.onAllNodes(hasText(" Km", substring = true)).assertCountEquals(4)
        compose.onNodeWithContentDescription("Image of Refugio Sol").performClick()
        compose.waitText("Calle Mayor 1, Madrid")
    }

    @Test
    fun shelterDetailShowsItsPetsAndStartsContactIntents() {
        compose.waitText("Refugio Sol")
        click("Refugio Sol")
        compose.waitText("Calle Mayor 1, Madrid")
        compose.waitImage("Image of Misi")
        compose.onNodeWithContentDescription("Llamada").performClick()
        assertEquals("tel:910000001", started().dataString)
        compose.onNodeWithContentDescription("icono WhatsApp").performClick()
        assertEquals("https://api.whatsapp.com/send?phone=+34600000001", started().dataString)
        compose.onNodeWithContentDescription("icono correo").performClick()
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
        compose.waitText("Mascotas (3)")
        compose.waitImage("Image of Coco")
        click("Editar")
        compose.waitText("Guardar cambios")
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
