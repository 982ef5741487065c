/*
 * A callback that does nothing when invoked.
 */
package com.syveria.studytracker.ui.screens.settings

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
