/*
 * Adapts a selection callback into a no-argument action by binding the project it reports.
 */
package com.syveria.studytracker.ui.screens.home

import com.syveria.studytracker.data.Project

internal class ProjectSelectAction(
    private val onProjectSelect: (Project) -> Unit,
    private val project: Project
) : () -> Unit {
    override fun invoke() {
        onProjectSelect(project)
    }
}
