/*
 * Hides the status dialog and leaves the last status message unchanged.
 */
package com.syveria.studytracker.ui.screens.settings

import androidx.compose.runtime.MutableState

internal class DismissStatusAction(
    private val showStatusDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showStatusDialog.value = false
    }
}
