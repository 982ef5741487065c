/*
 * Maps a proficiency level to one of the fixed colors held in StatusColors.
 */
package com.syveria.studytracker.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * 숙련도 레벨에 따른 색상을 반환하는 함수
 */
fun getProblemColor(proficiencyLevel: Int): Color {
    // Levels 1 to 4 pick the red entries and 5 and 6 the green ones; any other value, such as 0, 7
    // or a negative, falls back to unsolved.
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

/**
 * A single shared object, so every caller gets the same Color values.
 */
object StatusColors {
    val unsolved = Color(0xFFE0E0E0)
    val lightRed = Color(0xFFFFCDD2)
    val mediumRed = Color(0xFFEF9A9A)
    val darkRed = Color(0xFFE57373)
    val deepestRed = Color(0xFFD32F2F)
    val lightGreen = Color(0xFFA5D6A7)
    val darkGreen = Color(0xFF43A047)
}
