/*
 * Adapts a span function that also takes the unit into the grid's scope-and-index span callback.
 * It looks up items[index] and passes all three on, so the index must fall inside items.
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.syveria.studytracker.data.StudyUnit

internal class HomeScreenUnitSpan(
    private val items: List<StudyUnit>,
    private val span: (LazyGridItemSpanScope, Int, StudyUnit) -> GridItemSpan
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, index, items[index])
    }
}
