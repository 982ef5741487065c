/*
 * Writes each new text value into the shared name state, replacing it.
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.runtime.MutableState

internal class RenameNameUpdater(private val name: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        name.value = it
    }
}
