/*
 * Renders ProjectTitle with the current project's name and an opener that sets showProjectSelector
 * to true. The opener is remembered without keys, so it keeps the first state object passed in.
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.syveria.studytracker.data.Project

internal class HomeScreenProjectTitleContent(
    private val currentProject: Project,
    private val showProjectSelector: MutableState<Boolean>
) {
    @Composable
    fun invoke() {
        ProjectTitle(
            currentProject.name,
            remember { HomeScreenOpenProjectSelector(showProjectSelector) }
        )
    }
}
