/*
 * Confirm action that passes the current text in the shared name state to onConfirm when invoked.
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.runtime.MutableState

internal class CreateProjectDialogConfirm(
    private val onConfirm: (String) -> Unit,
    private val name: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onConfirm(name.value)
    }
}
