/*
 * Pairs one calendar date with an integer intensity and count.
 */
package com.syveria.studytracker.ui.screens.stats

import java.time.LocalDate

/**
 * As a data class, equality compares all three fields.
 */
data class HeatmapDay(
    val date: LocalDate,
    val intensity: Int,
    val count: Int,
)
