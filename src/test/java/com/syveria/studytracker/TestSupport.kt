/*
 * Extensions on the MainActivity compose test rule, shared by the Robolectric tests. They wait for
 * visible text, create projects and units through the UI, capture the window as a bitmap and count
 * rows in the app's Room database. Each creation helper ends by waiting for text that appears only
 * once the step has finished, so callers can act on the result straight away.
 */
package com.syveria.studytracker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import androidx.room.Room
import com.syveria.studytracker.data.AppDatabase

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/**
 * Polls for up to ten seconds until at least one node has the text, either exactly or as a
 * substring. If the time runs out, waitUntil throws and the test fails.
 */
fun AppRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

fun AppRule.createFirstProject(name: String) {
    onNodeWithText("Create project").performClick()
    onNodeWithText("Name").performTextInput(name)
    onNodeWithText("OK").performClick()
    // The empty-unit text shows that the project exists and is now on screen.
    waitForText("No units yet.")
}

fun AppRule.createUnit(name: String, count: String) {
    onNodeWithContentDescription("Add unit").performClick()
    onNodeWithText("Name").performTextInput(name)
    // An empty count is typed as is, so the app applies its own default.
    onNodeWithText("Number of questions").performTextInput(count)
    onNodeWithText("OK").performClick()
    waitForText(name)
}

/** Project "Math" with unit "Ch1" of three questions, opened. */
fun AppRule.openNewUnit() {
    createFirstProject("Math")
    createUnit("Ch1", "3")
    onNodeWithText("Ch1").performClick()
    // Waits for the text 3, the last cell of the three-question grid, as a sign that the unit
    // screen is showing.
    waitForText("3")
}

/** The edit (0) and delete (1) buttons of a project's row in the selector. */
fun AppRule.projectRowButton(project: String, index: Int) =
    onAllNodes(hasClickAction() and hasParent(hasText(project)))[index]

fun AppRule.screenshot(): Bitmap {
    val view = activity.window.decorView
    // Draws the decor view into a new ARGB bitmap, so the capture is the activity's own drawing.
    // The tests that read its pixels run with native graphics.
    return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}

/** Rows in a table of the app's database. */
fun count(table: String): Int {
    // Opens a separate Room handle on the app's database file by name, reads the count with raw
    // SQL and closes the handle. The table name is pasted into the query, so it must be a known
    // table name.
    val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java, "study_tracker.db").build()
    return db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }.also { db.close() }
}
