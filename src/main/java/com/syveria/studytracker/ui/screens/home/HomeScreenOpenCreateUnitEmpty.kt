/*
 * Does the same as HomeScreenOpenCreateUnit: sets the shared showCreateUnitDialog flag to true.
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.runtime.MutableState

internal class HomeScreenOpenCreateUnitEmpty(
    private val showCreateUnitDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showCreateUnitDialog.value = true
    }
}
