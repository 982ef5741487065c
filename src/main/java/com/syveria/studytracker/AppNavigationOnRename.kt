/*
 * Renames a project by saving a copy with the new name through the project DAO, in the given
 * coroutine scope.
 */
package com.syveria.studytracker

import com.syveria.studytracker.data.AppDatabase
import com.syveria.studytracker.data.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AppNavigationOnRename(
    private val scope: CoroutineScope,
    private val database: AppDatabase
) : (Project, String) -> Unit {
    override fun invoke(p: Project, name: String) {
        scope.launch {
            // copy keeps every other field, including id, and changes only name.
            database.projectDao().updateProject(p.copy(name = name))
        }
    }
}
