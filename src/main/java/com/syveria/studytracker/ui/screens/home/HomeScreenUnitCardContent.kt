/*
 * Draws one unit as a UnitGridCard with a click action that forwards the unit to onUnitClick and a
 * delete action that stores it in unitToDelete. Both actions are remembered and rebuilt only when
 * their keys change, so unitToDelete is captured once per unit.
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.syveria.studytracker.data.StudyUnit

internal class HomeScreenUnitCardContent(
    private val unit: StudyUnit,
    private val onUnitClick: (StudyUnit) -> Unit,
    private val unitToDelete: MutableState<StudyUnit?>
) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        UnitGridCard(
            unit,
            remember(onUnitClick, unit) { HomeScreenUnitClick(onUnitClick, unit) },
            remember(unit) { HomeScreenUnitDelete(unit, unitToDelete) }
        )
    }
}
