package com.syveria.studytracker.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * 숙련도 레벨에 따른 색상을 반환하는 함수
 */
fun getProblemColor(proficiencyLevel: Int): Color {
    // Levels 1-4 are reds and 5-6 greens. Any other value, including 0 or negatives, shows as
    // unsolved.
    return when (proficiencyLevel) {
        1 -> StatusColors.lightRed
        2 -> StatusColors.mediumRed
        3 -> StatusColors.darkRed
        4 -> StatusColors.deepestRed
        5 -> StatusColors.lightGreen
        6 -> StatusColors.darkGreen
        else -> StatusColors.unsolved
    }
}
