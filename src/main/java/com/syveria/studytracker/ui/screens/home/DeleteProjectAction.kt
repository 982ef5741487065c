/*
 * Confirms a delete: passes the marked project's id to the callback, then clears the shared state
 * so nothing stays marked.
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.runtime.MutableState
import com.syveria.studytracker.data.Project

internal class DeleteProjectAction(
    private val onDeleteProject: (Int) -> Unit,
    private val project: Project,
    private val deleteProject: MutableState<Project?>
) : () -> Unit {
    override fun invoke() {
        onDeleteProject(project.id)
        deleteProject.value = null
    }
}
