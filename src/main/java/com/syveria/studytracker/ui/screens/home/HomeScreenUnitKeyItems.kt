/*
 * Adapts a key function that takes an index and a unit to the grid's index-only form by looking up
 * items[index] first.
 */
package com.syveria.studytracker.ui.screens.home

import com.syveria.studytracker.data.StudyUnit

internal class HomeScreenUnitKeyItems(
    private val items: List<StudyUnit>,
    private val key: (Int, StudyUnit) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
