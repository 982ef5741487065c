/*
 * Zero-argument click action bound to one unit; invoking it calls onUnitClick with that unit.
 */
package com.syveria.studytracker.ui.screens.home

import com.syveria.studytracker.data.StudyUnit

internal class HomeScreenUnitClick(
    private val onUnitClick: (StudyUnit) -> Unit,
    private val unit: StudyUnit
) : () -> Unit {
    override fun invoke() {
        onUnitClick(unit)
    }
}
