/*
 * Passes the name state's value, read when invoked rather than when built, to the confirm
 * callback.
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.runtime.MutableState

internal class RenameConfirmAction(
    private val onConfirm: (String) -> Unit,
    private val name: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onConfirm(name.value)
    }
}
