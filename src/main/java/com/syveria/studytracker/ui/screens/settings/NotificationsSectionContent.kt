/*
 * Builds the notifications section as two SettingsItem rows separated by a divider: one for the
 * study reminder backed by notificationsEnabled, and one for sound backed by soundEnabled. In each
 * row, the click handler and the trailing switch write to the same state, so tapping the row or
 * flipping its switch changes one value. The two states are independent here, and nothing in this
 * section makes sound depend on notifications being on.
 */
package com.syveria.studytracker.ui.screens.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syveria.studytracker.R

class NotificationsSectionContent(
    private val notificationsEnabled: MutableState<Boolean>,
    private val soundEnabled: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SettingsItem(
            icon = Icons.Default.Notifications,
            title = stringResource(R.string.settings_study_reminder),
            subtitle = stringResource(R.string.settings_daily_reminder),
            onClick = remember { NotificationsItemClick(notificationsEnabled) },
            trailing = { NotificationsSwitchContent(notificationsEnabled)() }
        )

        // Starts 56 dp in from the leading edge and uses the outline color at 30% opacity for a
        // faint separator.
        Divider(
            modifier = Modifier.padding(start = 56.dp),
            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
        )

        SettingsItem(
            icon = Icons.Default.Notifications,
            title = stringResource(R.string.settings_sound),
            subtitle = stringResource(R.string.settings_sound_subtitle),
            onClick = remember { SoundItemClick(soundEnabled) },
            trailing = { SoundSwitchContent(soundEnabled)() }
        )
    }
}
