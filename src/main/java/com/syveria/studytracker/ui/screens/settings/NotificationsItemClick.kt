/*
 * Inverts the shared notificationsEnabled state on each call, so a row click toggles notifications
 * on or off.
 */
package com.syveria.studytracker.ui.screens.settings

import androidx.compose.runtime.MutableState

class NotificationsItemClick(
    private val notificationsEnabled: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        notificationsEnabled.value = !notificationsEnabled.value
    }
}
