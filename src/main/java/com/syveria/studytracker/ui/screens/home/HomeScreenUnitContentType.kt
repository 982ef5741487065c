package com.syveria.studytracker.ui.screens.home

import com.syveria.studytracker.data.StudyUnit

internal class HomeScreenUnitContentType(
    private val items: List<StudyUnit>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is looked up, but no content type is assigned
        items[index]
        // A null type for every unit lets any card's composition be reused for any other unit.
        return null
    }
}
