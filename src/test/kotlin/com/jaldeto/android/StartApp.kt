/*
 * Starts MainActivity with the backend rule running, waits for the first screen, prints every text
 * in its semantics tree and writes a PNG of all open windows. Texts are collected level by level
 * from the root, not in reading order. The picture is drawn by hand from each window's root view
 * at its position on screen.
 */
package com.jaldeto.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import com.jaldeto.stubs.backend.BackendRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start example (`mvn -B test -Dtest=StartApp`): Robolectric starts App and MainActivity
 * against the stand-in backend; it prints the texts of the first screen and saves it as
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * Order 0 makes this the outer rule, so the backend is running before the compose rule
     * launches the activity.
     */
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Saltar").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        // Walks the tree breadth-first. Each step yields the next level, made of the children of
        // every node in the last level, and ifEmpty(null) ends the sequence at the first level
        // with no children.
        val texts = compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.toList()
        }
        println("First screen:\n" + texts.joinToString("\n") { "  $it" })
        val wmg = WindowManagerGlobal.getInstance()
        val main = compose.activity.window.decorView
        val bmp = Bitmap.createBitmap(main.width, main.height, Bitmap.Config.ARGB_8888)
        // Painted white first, so any area that no window covers comes out white rather than
        // transparent.
        val canvas = Canvas(bmp).apply { drawColor(Color.WHITE) }
        for (v in wmg.viewRootNames.map { wmg.getRootView(it) }) {
            if (v.width == 0 || v.height == 0) continue
            val loc = IntArray(2).also { v.getLocationOnScreen(it) }
            // save and restore undo each window's translation before the next window is drawn.
            canvas.save(); canvas.translate(loc[0].toFloat(), loc[1].toFloat()); v.draw(canvas); canvas.restore()
        }
        val png = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.path}")
    }
}
