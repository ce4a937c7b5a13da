/*
 * Checks the signed-in main graph under Robolectric: which bottom tabs each role gets, the Home
 * lists and how back leaves them, paging and species filtering, pet detail with favourites, and
 * the favourites screen's chips and name search. The rules run in a fixed order. BackendRule comes
 * first. SessionRule then records a session for the user named by @AsUser (user 1 otherwise). Only
 * after that is MainActivity launched, so the app starts signed in. Steps wait on visible text or
 * content descriptions, and checks on Backend maps poll, because the backend serves requests on
 * its own threads. Two tests hold one reply with Backend.Slow to show that a late, older answer
 * does not replace a newer one.
 */
package com.jaldeto.android.ui.main

import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.jaldeto.android.MainActivity
import com.jaldeto.stubs.backend.Backend
import com.jaldeto.stubs.backend.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Jobs 14–17 and 19: the tabs and the screens of the main graph, signed in, against the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class MainGraphTest {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val session = SessionRule()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Goes through the dispatcher, so registered back callbacks run as they would for a system
     * back; it must be called on the UI thread.
     */
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun adopterTabsProfileAndBack() {
        compose.waitText("Toby")
        listOf("Principal", "Mapa", "Favorito", "Búsqueda", "QuariNo").forEach { compose.onNodeWithText(it).assertExists() }
        // No Refugio label here: the adopter does not get the tab that the shelter user sees in
        // shelterTabs.
        compose.onAllNodesWithText("Refugio").assertCountEquals(0)
        // Back first pops inside the tab: the pets list goes back to Home.
        compose.onNodeWithText("Mascotas cerca de ti").performClick()
        compose.waitImage("Image of Toby")
        back()
        // Waiting for Toby's image to disappear makes sure the list screen has closed before
        // Home's own text is checked.
        compose.waitImage("Image of Toby", shown = false)
        compose.waitText("Refugios cerca de ti")
        // The profile tab hides the top bar; back from its root returns to Principal, bar and all.
        compose.onNodeWithContentDescription("Perfil").performClick()
        compose.waitText("Ana Adoptante")
        compose.waitGone("QuariNo")
        back()
        compose.waitText("QuariNo")
        compose.waitText("Refugios cerca de ti")
    }

    @Test
    @AsUser(2)
    fun shelterTabs() {
        // @AsUser(2) signs in as seed user 2 instead of user 1; waiting for Refugio shows that
        // this role's tab set has been drawn.
        compose.waitText("Refugio")
        listOf("Principal", "Mapa", "Búsqueda").forEach { compose.onNodeWithText(it).assertExists() }
        // Favorito, which the adopter has, is absent for this role.
        compose.onAllNodesWithText("Favorito").assertCountEquals(0)
    }

    @Test
    fun homeAndItsLists() {
        compose.waitText("Toby")
        compose.waitText("Refugio Sol")
        listOf("Perros", "Gatos", "Otros").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Refugios cerca de ti").performClick()
        compose.waitImage("Image of Protectora Retiro")
        // Back from each Home list returns to Home before the other list is opened.
        back()
        compose.waitText("Mascotas cerca de ti")
        compose.onNodeWithText("Mascotas cerca de ti").performClick()
        compose.waitImage("Image of Misi")
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun petsPagedAndBySpecies() {
        compose.waitText("Mascotas cerca de ti")
        compose.onNodeWithText("Mascotas cerca de ti").performClick()
        compose.waitGone("Mascotas cerca de ti")
        compose.waitImage("Image of Toby")
        // Kiwi must not show before the second page has been asked for.
        compose.waitImage("Image of Kiwi", shown = false)
        // Scrolling to the end of the first page (5 pets) asks for the second.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(4)
        // Index 9 exists only after the second page of 5 has arrived; until then
        // performScrollToIndex throws, and runCatching turns each failure into another poll.
        compose.waitUntil(10_000) { runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToIndex(9) }.isSuccess }
        compose.waitImage("Image of Kiwi")
        back()
        // Back lands on Home, whose species chips open the filtered list.
        compose.waitText("Gatos")
        compose.onNodeWithText("Gatos").performClick()
        compose.waitImage("Image of Misi")
        // Gatos shows Misi and not Toby, so the list holds only that species.
        compose.waitImage("Image of Toby", shown = false)
    }

    @Test
    fun petDetailFavouriteAndShelter() {
        compose.waitText("Toby")
        compose.onNodeWithText("Toby").performClick()
        compose.waitText("Acerca de Toby")
        listOf("Mestizo", "Macho", "Refugio Sol").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithContentDescription("favorite").performClick()
        // Backend.favorites[1] is the set of the signed-in user 1. The add is served on a backend
        // thread, so the map is polled instead of being read once.
        compose.waitUntil(10_000) { 1 in Backend.favorites[1]!! }
        assertEquals("Adicionado a favorito", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithContentDescription("favorite").performClick()
        compose.waitUntil(10_000) { 1 !in Backend.favorites[1]!! }
        assertEquals("Eliminado de favorito", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun favouritesChipsAndNameSearch() {
        // Adds pet 2 to user 1's favourites directly in the backend, before the Favorito tab first
        // loads them.
        Backend.favorites[1]!! += 2
        compose.waitText("Favorito")
        compose.onNodeWithText("Favorito").performClick()
        compose.waitGone("Mascotas cerca de ti")
        compose.waitImage("Image of Luna")
        compose.waitImage("Image of Misi")
        compose.onNodeWithText("Gatos").performClick()
        compose.waitImage("Image of Luna", shown = false)
        compose.onNodeWithText("Todos").performClick()
        compose.waitImage("Image of Luna")
        compose.onNodeWithContentDescription("Search").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("lu")
        // The name search waits a second for more typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Misi disappearing shows that the list was fetched again with the typed name.
        compose.waitImage("Image of Misi", shown = false)
        // A pet's shelter card opens the shelter inside this tab too.
        compose.onNodeWithContentDescription("Image of Luna").performClick()
        compose.waitText("Acerca de Luna")
        compose.onNodeWithContentDescription("goshelter").performClick()
        compose.waitText("Información del refugio")
    }

    @Test
    fun anOlderNameSearchNeverReplacesANewerOne() {
        Backend.favorites[1]!! += 2
        compose.waitText("Favorito")
        compose.onNodeWithText("Favorito").performClick()
        compose.waitImage("Image of Misi")
        // Any request whose URI contains name=lu counts down arrived and then blocks until gate
        // opens, for 10 s at most.
        val slow = Backend.Slow("name=lu").also { Backend.slow = it }
        compose.onNodeWithContentDescription("Search").performClick()
        val name = compose.onNode(hasSetTextAction())
        name.performTextInput("lu")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // The "lu" request has reached the backend and is held, so the newer "mi" search below
        // overtakes it.
        assertTrue(slow.arrived.await(10, TimeUnit.SECONDS))
        name.performTextReplacement("mi")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Luna's disappearance shows that the "mi" reply has been applied.
        compose.waitImage("Image of Luna", shown = false)
        // The "lu" answer comes last: it must not bring Luna back.
        slow.gate.countDown()
        // Gives the released "lu" reply about 2 s to arrive; if it were applied, Luna would be
        // back by the checks below.
        repeat(20) { compose.waitForIdle(); Thread.sleep(100) }
        compose.onNodeWithContentDescription("Image of Misi").assertExists()
        compose.onNodeWithContentDescription("Image of Luna").assertDoesNotExist()
    }
}
