/*
 * Delete action bound to one unit: invoking it stores that unit in unitToDelete, replacing any
 * earlier pick.
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.runtime.MutableState
import com.syveria.studytracker.data.StudyUnit

internal class HomeScreenUnitDelete(
    private val unit: StudyUnit,
    private val unitToDelete: MutableState<StudyUnit?>
) : () -> Unit {
    override fun invoke() {
        unitToDelete.value = unit
    }
}
