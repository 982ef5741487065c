/*
 * Navigates to the stats route for the project id captured when this callback was built.
 */
package com.syveria.studytracker

import androidx.navigation.NavHostController

internal class AppNavigationOpenStats(
    private val navController: NavHostController,
    private val currentProjectId: Int
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Stats.createRoute(currentProjectId))
    }
}
