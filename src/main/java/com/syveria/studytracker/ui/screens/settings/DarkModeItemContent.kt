/*
 * Draws the dark mode row through SettingsItem, wiring both the row click and its trailing switch
 * to the same darkModeEnabled state, so either control changes one shared value.
 */
package com.syveria.studytracker.ui.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.syveria.studytracker.R

class DarkModeItemContent(
    private val darkModeEnabled: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SettingsItem(
            icon = Icons.Default.Settings,
            title = stringResource(R.string.settings_dark_mode),
            subtitle = stringResource(R.string.settings_follow_system),
            onClick = remember { DarkModeItemClick(darkModeEnabled) },
            trailing = { DarkModeSwitchContent(darkModeEnabled)() }
        )
    }
}
