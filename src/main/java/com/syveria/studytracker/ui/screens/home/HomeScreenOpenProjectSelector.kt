/*
 * Action that sets the shared showProjectSelector flag to true each time it runs.
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.runtime.MutableState

internal class HomeScreenOpenProjectSelector(
    private val showProjectSelector: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showProjectSelector.value = true
    }
}
