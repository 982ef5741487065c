/*
 * Checks that answers recorded on the unit screen show up as a count in today's cell of the
 * statistics calendar. It also checks that heatmapIntensity sorts counts into buckets 0 to 4.
 */
package com.syveria.studytracker

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.syveria.studytracker.ui.screens.stats.heatmapIntensity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class StatsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun heatmapCountsTodaysRecords() {
        rule.openNewUnit()
        // Three answers, two of them on question 1, so today's cell must show 3: it counts
        // records, not distinct questions.
        for ((number, button) in listOf(1 to "Wrong", 2 to "Correct", 1 to "Correct")) {
            rule.onNodeWithText("$number").performClick()
            rule.onNodeWithText(button).performClick()
        }
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Statistics").performClick()
        // A cell with records shows its day number and count separated by a newline. After
        // stepping back a month, no text may contain a newline, so that month shows no counts.
        rule.waitForText("${LocalDate.now().dayOfMonth}\n3")
        rule.onNodeWithContentDescription("Previous month").performClick()
        rule.onNodeWithText(LocalDate.now().minusMonths(1).month.name, substring = true, ignoreCase = true).assertExists()
        assertEquals(0, rule.onAllNodesWithText("\n", substring = true).fetchSemanticsNodes().size)
    }

    @Test
    fun intensityBounds() {
        // Buckets pinned here: 0 gives 0, 1 and 2 give 1, 3 and 5 give 2, 6 and 9 give 3, and 10
        // gives 4.
        assertEquals(listOf(0, 1, 1, 2, 2, 3, 3, 4), listOf(0, 1, 2, 3, 5, 6, 9, 10).map(::heatmapIntensity))
    }
}
