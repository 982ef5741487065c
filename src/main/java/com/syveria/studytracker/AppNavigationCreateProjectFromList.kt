package com.syveria.studytracker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.syveria.studytracker.data.Project
import kotlinx.coroutines.CoroutineScope

internal class AppNavigationCreateProjectFromList(
    private val repository: com.syveria.studytracker.data.ProjectRepository,
    private val name: String,
    private val prefs: com.syveria.studytracker.data.PreferencesManager,
    private val projects: State<List<Project>>,
    private val currentProject: MutableState<Project?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; this runs inside the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val id = repository.createProject(name)
        // If the list snapshot lacks the new id, neither preference nor currentProject changes;
        // the preference is saved first.
        projects.value.find { it.id == id.toInt() }?.let {
            prefs.setCurrentProjectId(it.id)
            currentProject.value = it
        }
    }
}
