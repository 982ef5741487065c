/*
 * Count-field callback that keeps only digit characters before storing, so typing "1a2" stores
 * "12".
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.runtime.MutableState

internal class CreateUnitDialogCountChange(
    private val count: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        count.value = it.filter { char -> char.isDigit() }
    }
}
