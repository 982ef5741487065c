/*
 * Builds one lazy grid cell. It takes the unit at the given index and wraps its card in an
 * AnimatedVisibility run through the column scope. The click callback and the deletion state are
 * handed on to HomeScreenUnitCardContent.
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.syveria.studytracker.data.StudyUnit

internal class HomeScreenUnitItem(
    private val items: List<StudyUnit>,
    private val columnScope: ColumnScope,
    private val onUnitClick: (StudyUnit) -> Unit,
    private val unitToDelete: MutableState<StudyUnit?>
) {
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must fall inside items; an index outside that range throws.
        val unit = items[index]
        // The call goes through columnScope so the column-scoped overload is used. Here visible is
        // the constant true and nothing in this class changes it.
        columnScope.AnimatedVisibility(
            visible = true,
            enter = scaleIn(
                animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
                initialScale = 0f
            ) + fadeIn(initialAlpha = 0f),
            exit = fadeOut(targetAlpha = 0f),
            content = { HomeScreenUnitCardContent(unit, onUnitClick, unitToDelete).invoke(this) }
        )
    }
}
