/*
 * Inverts the shared soundEnabled state on each call, toggling sound from a row click.
 */
package com.syveria.studytracker.ui.screens.settings

import androidx.compose.runtime.MutableState

class SoundItemClick(
    private val soundEnabled: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        soundEnabled.value = !soundEnabled.value
    }
}
