package com.syveria.studytracker.ui.screens.settings

import androidx.compose.runtime.MutableState

/**
 * Switch callback that stores the new checked value in notificationsEnabled, instead of toggling
 * it like NotificationsItemClick does.
 */
class NotificationsSwitchChanged(
    private val notificationsEnabled: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        notificationsEnabled.value = it
    }
}
