/*
 * Grid item key that ignores the index and uses the unit's id.
 */
package com.syveria.studytracker.ui.screens.home

import com.syveria.studytracker.data.StudyUnit

internal object HomeScreenUnitIdKey : (Int, StudyUnit) -> Any {
    override fun invoke(index: Int, unit: StudyUnit): Any {
        return unit.id
    }
}
