/*
 * Renders the notifications Switch: its checked state reflects notificationsEnabled, and each
 * change is written back by a NotificationsSwitchChanged that remember keeps across
 * recompositions, so the switch and the state stay in step.
 */
package com.syveria.studytracker.ui.screens.settings

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class NotificationsSwitchContent(
    private val notificationsEnabled: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Switch(
            checked = notificationsEnabled.value,
            onCheckedChange = remember { NotificationsSwitchChanged(notificationsEnabled) }
        )
    }
}
