package com.syveria.studytracker

import androidx.compose.runtime.MutableState
import com.syveria.studytracker.data.PreferencesManager
import com.syveria.studytracker.data.Project
import com.syveria.studytracker.data.ProjectRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class AppNavigationCreateProjectFromList(
    private val repository: ProjectRepository,
    private val name: String,
    private val prefs: PreferencesManager,
    private val currentProject: MutableState<Project?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; this runs inside the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val id = repository.createProject(name)
        // Read from a fresh list, as the observed one may not hold the new id yet;
        // the preference is saved first.
        repository.projects.first().find { it.id == id.toInt() }?.let {
            prefs.setCurrentProjectId(it.id)
            currentProject.value = it
        }
    }
}
