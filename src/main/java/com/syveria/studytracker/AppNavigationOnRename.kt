package com.syveria.studytracker

import com.syveria.studytracker.data.Project
import kotlinx.coroutines.launch

internal class AppNavigationOnRename(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val database: com.syveria.studytracker.data.AppDatabase
) : (Project, String) -> Unit {
    override fun invoke(p: Project, name: String) {
        scope.launch {
            // Only the name changes; the id and other fields of p are kept.
            database.projectDao().updateProject(p.copy(name = name))
        }
    }
}
