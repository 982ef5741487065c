/*
 * Drives MainActivity under Robolectric through the home screen's project and unit flows:
 * creating, renaming, switching and deleting projects, and adding and deleting units. Nodes are
 * found by their visible English texts and content descriptions, so changing those strings breaks
 * these lookups. Where the screen alone cannot show a result, the assertions read the current
 * project id from PreferencesManager or count rows in the database.
 */
package com.syveria.studytracker

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.syveria.studytracker.data.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun selectInList(project: String) {
        // Matches the project name only inside a dialog, because the same name also appears as the
        // screen title. It then waits up to ten seconds for every dialog to close before checking
        // that the name is still shown.
        rule.onNode(hasText(project) and hasAnyAncestor(isDialog())).performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText(project).assertExists()
    }

    /** Opens the selector from [current]'s title and creates [name] there. */
    private fun createInSelector(current: String, name: String) {
        // Tapping the current title opens the selector. The new-project dialog's OK both creates
        // and selects the project, which newProjectBecomesCurrent relies on.
        rule.onNodeWithText(current).performClick()
        rule.onNodeWithText("New project").performClick()
        rule.onNodeWithText("Name").performTextInput(name)
        rule.onNodeWithText("OK").performClick()
    }

    @Test
    fun createsFirstProject() {
        rule.onNodeWithText("No project yet. Create one to start.").assertExists()
        rule.createFirstProject("Math")
        rule.onNodeWithText("Math").assertExists()
    }

    @Test
    fun newProjectBecomesCurrent() {
        val prefs = PreferencesManager(rule.activity)
        rule.createFirstProject("Math")
        // Waits until the first project's id is stored before creating the second, so the later
        // value of 2 can only come from the new project.
        rule.waitUntil(10_000) { prefs.getCurrentProjectId() == 1 }
        createInSelector("Math", "Physics")
        // Close shuts the selector. Waiting for Physics to appear lets the preference write settle
        // before its id is read.
        rule.onNodeWithText("Close").performClick()
        rule.waitForText("Physics")
        assertEquals(2, prefs.getCurrentProjectId())
    }

    @Test
    fun selectedProjectStaysCurrentAfterRestart() {
        rule.createFirstProject("Math")
        createInSelector("Math", "Physics")
        rule.waitForText("Physics")
        // Switches to Physics and then back to Math. After recreate, the title must therefore come
        // from the stored selection and not from the newest project.
        selectInList("Physics")
        rule.onNodeWithText("Physics").performClick()
        selectInList("Math")
        rule.activityRule.scenario.recreate()
        rule.waitForText("Math")
    }

    @Test
    fun renamesProject() {
        rule.createFirstProject("Math")
        rule.onNodeWithText("Math").performClick()
        // Index 0 of the row's clickable children is the edit button, as projectRowButton
        // describes.
        rule.projectRowButton("Math", 0).performClick()
        // The rename field is the only node that accepts text, so it is matched by that action,
        // and its contents are replaced rather than appended to.
        rule.onNode(hasSetTextAction()).performTextReplacement("Algebra")
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Close").performClick()
        rule.waitForText("Algebra")
    }

    @Test
    fun deletesProjectWithItsUnits() {
        rule.createFirstProject("Math")
        rule.onNodeWithText("Add unit").performClick()
        rule.onNodeWithText("Name").performTextInput("Ch1")
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("Ch1")
        rule.onNodeWithText("Math").performClick()
        rule.projectRowButton("Math", 1).performClick()
        rule.onNodeWithText("Delete \"Math\" and all its units?").assertExists()
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("No project yet. Create one to start.")
        // Counts rows directly in the database, showing that the project's units were deleted with
        // it and did not merely disappear from the screen.
        assertEquals(0, count("units"))
    }

    @Test
    fun createsUnitsWithDigitsOnlyCountOrTen() {
        rule.createFirstProject("Math")
        rule.onNodeWithText("Add unit").performClick()
        rule.onNodeWithText("Name").performTextInput("Ch1")
        // Typing 1a2 must keep only the digits, giving 12. The next unit's empty count then falls
        // back to 10.
        rule.onNodeWithText("Number of questions").performTextInput("1a2")
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("12 questions")
        rule.createUnit("Ch2", "")
        rule.onNodeWithText("10 questions").assertExists()
    }

    @Test
    fun deletesUnitAfterConfirm() {
        rule.createFirstProject("Math")
        rule.createUnit("Ch1", "3")
        rule.onNodeWithContentDescription("Delete unit").performClick()
        // Cancel is tried first, to show that only OK deletes the unit.
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithContentDescription("Delete unit").performClick()
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("No units yet.")
    }
}
