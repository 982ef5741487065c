/*
 * Renders the sound Switch, reading soundEnabled for its position and writing changes back through
 * a SoundSwitchChanged that is created once, not on every recomposition.
 */
package com.syveria.studytracker.ui.screens.settings

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class SoundSwitchContent(
    private val soundEnabled: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Switch(
            checked = soundEnabled.value,
            onCheckedChange = remember { SoundSwitchChanged(soundEnabled) }
        )
    }
}
