package com.syveria.studytracker.ui.screens.home

import androidx.compose.runtime.MutableState

internal class CreateUnitDialogConfirm(
    private val onConfirm: (String, Int) -> Unit,
    private val name: MutableState<String>,
    private val count: MutableState<String>
) : () -> Unit {
    /**
     * Count text is digits only, so "12" gives 12 and "0" gives 0.
     */
    override fun invoke() {
        // Falls back to 10 questions when the count is not a number
        onConfirm(name.value, count.value.toIntOrNull() ?: 10)
    }
}
