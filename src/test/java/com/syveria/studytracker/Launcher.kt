/*
 * Runs the Start test through JUnitCore from a plain main method, so the app can be launched and
 * inspected without a test runner. Start uses a fixed 400x720 dp xhdpi screen with native
 * graphics, which gives the screenshot real pixels. main prints the trace of every failure and
 * sets the exit code to 0 on success and 1 otherwise.
 */
package com.syveria.studytracker

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The host's part, not the app's: `mvn -q test-compile exec:java` starts MainActivity under
 * Robolectric, prints the texts on screen and saves target/screenshot.png.
 */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(Start::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
class Start {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // Sleeps before waiting for idle, giving work that Compose's idling does not track a head
        // start before the tree is read.
        Thread.sleep(500)
        rule.waitForIdle()
        printTexts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        File("target/screenshot.png").outputStream().use { rule.screenshot().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun printTexts(node: SemanticsNode) {
        // Walks the unmerged tree depth-first, so texts print in tree order and are not lost when
        // a parent merges its children.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it) }
        node.children.forEach { printTexts(it) }
    }
}
