/*
 * Text-change callback that stores each new input string unchanged in the shared name state.
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.runtime.MutableState

internal class CreateUnitDialogNameChange(
    private val name: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        name.value = it
    }
}
