package com.syveria.studytracker

/**
 * The project id is fixed at construction, so later selection changes aren't followed.
 */
internal class AppNavigationOpenStats(
    private val navController: androidx.navigation.NavHostController,
    private val currentProjectId: Int
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Stats.createRoute(currentProjectId))
    }
}
