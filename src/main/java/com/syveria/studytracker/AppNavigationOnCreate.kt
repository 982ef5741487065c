package com.syveria.studytracker

import androidx.compose.runtime.MutableState
import com.syveria.studytracker.data.PreferencesManager
import com.syveria.studytracker.data.Project
import com.syveria.studytracker.data.ProjectRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class AppNavigationOnCreate(
    private val scope: CoroutineScope,
    private val repository: ProjectRepository,
    private val prefs: PreferencesManager,
    private val currentProject: MutableState<Project?>
) : (String) -> Unit {
    override fun invoke(name: String) {
        // Returns at once; creation and selection finish later in the coroutine.
        scope.launch {
            val id = repository.createProject(name)
            // The returned id is narrowed to Int to match Project.id. The list is read again, as the
            // observed one may not hold the new project yet.
            repository.projects.first().find { it.id == id.toInt() }?.let {
                prefs.setCurrentProjectId(it.id)
                currentProject.value = it
            }
        }
    }
}
