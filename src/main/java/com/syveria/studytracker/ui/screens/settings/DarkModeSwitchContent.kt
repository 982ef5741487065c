/*
 * Renders a Switch whose position reads darkModeEnabled and whose changes write back through a
 * remembered DarkModeSwitchChanged, so the state alone drives the switch.
 */
package com.syveria.studytracker.ui.screens.settings

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DarkModeSwitchContent(
    private val darkModeEnabled: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Switch(
            checked = darkModeEnabled.value,
            onCheckedChange = remember { DarkModeSwitchChanged(darkModeEnabled) }
        )
    }
}
