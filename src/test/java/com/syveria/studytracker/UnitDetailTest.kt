/*
 * Checks the unit screen's answer flow by colour: each answer must repaint its cell in
 * getProblemColor of the level that nextLevel gives, read from a screenshot taken under native
 * graphics. It also pins nextLevel's results for every level from 0 to 6, for both wrong and
 * correct answers.
 */
package com.syveria.studytracker

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.syveria.studytracker.ui.screens.unitdetail.nextLevel
import com.syveria.studytracker.ui.theme.getProblemColor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnitDetailTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** The colour of question [number]'s cell, read just inside its top edge. */
    private fun cellColor(number: Int): Int {
        val bounds = rule.onNodeWithText("$number").fetchSemanticsNode().boundsInWindow
        // Reads the pixel 3 px below the cell's top edge at its horizontal centre, because the
        // centre itself is covered by the black number.
        return rule.screenshot().getPixel(bounds.center.x.toInt(), bounds.top.toInt() + 3)
    }

    private fun answer(number: Int, button: String, level: Int) {
        rule.onNodeWithText("$number").performClick()
        rule.onNodeWithText("Did you answer correctly?").assertExists()
        rule.onNodeWithText(button).performClick()
        // Waits for the colour rather than the dialog, because the level is saved in a coroutine
        // and shows only once the question flow emits it.
        rule.waitUntil(10_000) { cellColor(number) == getProblemColor(level).toArgb() }
    }

    @Test
    fun answeringChangesTheQuestionsLevel() {
        rule.openNewUnit()
        assertEquals(getProblemColor(0).toArgb(), cellColor(1))
        answer(1, "Wrong", 1)
        // A correct answer from level 1 gives 5. Question 2 stays at level 0, showing that an
        // answer changes only its own cell.
        answer(1, "Correct", 5)
        assertEquals(getProblemColor(0).toArgb(), cellColor(2))
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Ch1").performClick()
        // Reopening the unit shows level 5 again, so the level was stored. The two answers leave
        // two study records.
        rule.waitUntil(10_000) { cellColor(1) == getProblemColor(5).toArgb() }
        assertEquals(2, count("study_records"))
    }

    @Test
    fun levelRule() {
        assertEquals(listOf(1, 2, 3, 4, 4, 1, 1), (0..6).map { nextLevel(it, false) })
        assertEquals(listOf(5, 5, 5, 5, 5, 6, 6), (0..6).map { nextLevel(it, true) })
    }
}
