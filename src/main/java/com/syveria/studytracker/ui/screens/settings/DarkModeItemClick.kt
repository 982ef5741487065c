/*
 * Inverts the shared dark-mode state on each call, so two calls restore the original value.
 */
package com.syveria.studytracker.ui.screens.settings

import androidx.compose.runtime.MutableState

class DarkModeItemClick(
    private val darkModeEnabled: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        darkModeEnabled.value = !darkModeEnabled.value
    }
}
