/*
 * A project callback that ignores the project it receives.
 */
package com.syveria.studytracker

import com.syveria.studytracker.data.Project

internal object AppNavigationNoOpProject : (Project) -> Unit {
    override fun invoke(it: Project) {
    }
}
