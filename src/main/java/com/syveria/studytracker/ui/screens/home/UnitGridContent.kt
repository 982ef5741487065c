/*
 * Adds one grid item per study unit, with the keys and content types derived from the unit list.
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import com.syveria.studytracker.data.StudyUnit

// Fills the home screen grid with one cell per study unit.
internal class UnitGridContent(
    private val units: List<StudyUnit>,
    private val columnScope: ColumnScope,
    private val onUnitClick: (StudyUnit) -> Unit,
    private val unitToDelete: MutableState<StudyUnit?>
) : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        // Each item builds a HomeScreenUnitItem from the same list, scope, callback and delete
        // state, then invokes it with the item scope and index. An empty list adds no items.
        gridScope.items(units.size, HomeScreenUnitKeyItems(units, HomeScreenUnitIdKey), contentType = HomeScreenUnitContentType(units)) { index ->
            HomeScreenUnitItem(units, columnScope, onUnitClick, unitToDelete).invoke(this, index)
        }
    }
}
