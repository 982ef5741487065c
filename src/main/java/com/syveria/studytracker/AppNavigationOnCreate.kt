package com.syveria.studytracker

import androidx.compose.runtime.MutableState
import com.syveria.studytracker.data.Project
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class AppNavigationOnCreate(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val repository: com.syveria.studytracker.data.ProjectRepository,
    private val prefs: com.syveria.studytracker.data.PreferencesManager,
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
