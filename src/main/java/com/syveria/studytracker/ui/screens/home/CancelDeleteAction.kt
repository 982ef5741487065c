/*
 * Cancels a pending delete by setting the shared marked-for-deletion project state back to null.
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.runtime.MutableState
import com.syveria.studytracker.data.Project

internal class CancelDeleteAction(private val deleteProject: MutableState<Project?>) :
    () -> Unit {
    override fun invoke() {
        deleteProject.value = null
    }
}
