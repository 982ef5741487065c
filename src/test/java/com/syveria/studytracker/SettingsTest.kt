/*
 * Tests the settings screen under Robolectric with native graphics, so screenshots hold real
 * pixels. It covers switches that survive an activity recreate, dark mode darkening the app, and
 * export and import through data.json in the app's files directory. The system document picker is
 * never shown. Instead, pickFile answers the intent the row launched with that file's URI.
 */
package com.syveria.studytracker

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.syveria.studytracker.data.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val file by lazy { File(rule.activity.filesDir, "data.json") }

    private fun openSettings() = rule.onNodeWithContentDescription("Settings").performClick()

    /** Answers the document picker that [row] starts with [file]. */
    private fun pickFile(row: String) {
        rule.onNodeWithText(row).performClick()
        val shadow = shadowOf(rule.activity)
        // Takes the intent of the most recent activity started for a result and answers it with
        // RESULT_OK and a file URI, as a picker would.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun import(status: String) {
        pickFile("Import data")
        // The first OK confirms the import, and the second dismisses the status dialog once its
        // text appears. Substring matching lets failure messages carry extra detail.
        rule.onNodeWithText("OK").performClick()
        rule.waitForText(status, substring = true)
        rule.onNodeWithText("OK").performClick()
    }

    /**
     * Samples one pixel 10 px in from the left edge, halfway down the window, and treats a
     * luminance below 0.5 as dark.
     */
    private fun backgroundIsDark() = rule.screenshot().let { Color.luminance(it.getPixel(10, it.height / 2)) < 0.5 }

    @Test
    fun switchesPersistAndDarkModeDarkensTheApp() {
        openSettings()
        assertTrue(!backgroundIsDark())
        // Flips the first switch and the one labelled Sound. The states checked after recreate are
        // on, off and on, and the third switch is never clicked.
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.onNodeWithText("Sound").performClick()
        rule.waitUntil(10_000) { backgroundIsDark() }
        rule.waitForIdle()
        rule.activityRule.scenario.recreate()
        rule.onAllNodes(isToggleable())[0].assertIsOn()
        rule.onAllNodes(isToggleable())[1].assertIsOff()
        rule.onAllNodes(isToggleable())[2].assertIsOn()
        assertTrue(backgroundIsDark())
    }

    @Test
    fun exportThenImportBringsTheDataBack() {
        rule.createFirstProject("Math")
        rule.createUnit("Ch1", "3")
        openSettings()
        pickFile("Export data")
        rule.waitForText("Data exported")
        // Only checks that both names appear as quoted strings in the exported JSON; it does not
        // parse the file.
        assertTrue(file.readText().let { "\"Math\"" in it && "\"Ch1\"" in it })
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Delete unit").performClick()
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("No units yet.")
        openSettings()
        val prefs = PreferencesManager(rule.activity)
        // Stores a project id that does not exist. Reading 1 after the import shows that the
        // import set the current project to the imported one.
        prefs.setCurrentProjectId(99)
        import("Data imported")
        assertEquals(1, prefs.getCurrentProjectId())
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForText("Ch1")
    }

    @Test
    fun emptyAndBadFilesShowTheirMessageAndKeepTheData() {
        rule.createFirstProject("Math")
        openSettings()
        // An empty file and malformed JSON each produce their own status message. The project
        // count staying at 1 shows that neither import changed the data.
        file.writeText("")
        import("The file is empty")
        file.writeText("{bad")
        import("Import failed: ")
        assertEquals(1, count("projects"))
    }
}
