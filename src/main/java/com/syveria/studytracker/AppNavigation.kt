package com.syveria.studytracker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.syveria.studytracker.data.AppDatabase
import com.syveria.studytracker.data.PreferencesManager
import com.syveria.studytracker.data.Project
import com.syveria.studytracker.data.ProjectRepository
import com.syveria.studytracker.ui.screens.home.HomeScreen
import com.syveria.studytracker.ui.screens.settings.SettingsScreen
import com.syveria.studytracker.ui.screens.stats.StatsScreen
import com.syveria.studytracker.ui.screens.unitdetail.UnitDetailScreen
import kotlinx.coroutines.launch

@Composable
fun AppNavigation(
    database: AppDatabase,
    repository: ProjectRepository,
    prefs: PreferencesManager,
    darkMode: MutableState<Boolean>
) {
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    val projects = repository.projects.collectAsState(emptyList())
    val currentProject = remember { mutableStateOf<Project?>(null) }
    // Follows renames, deletes and imports: the saved project, else the first one.
    LaunchedEffect(projects.value) {
        currentProject.value = projects.value.find { it.id == prefs.getCurrentProjectId() } ?: projects.value.firstOrNull()
    }
    val back: () -> Unit = { navController.popBackStack() }
    NavHost(
        navController,
        Screen.Home.route,
        enterTransition = AppNavigationEnterTransition,
        exitTransition = AppNavigationExitTransition,
        popEnterTransition = AppNavigationPopEnterTransition,
        popExitTransition = AppNavigationPopExitTransition
    ) {
        composable(Screen.Home.route) {
            HomeScreen(
                repository,
                projects.value,
                currentProject.value,
                onProjectSelect = {
                    prefs.setCurrentProjectId(it.id)
                    currentProject.value = it
                },
                onCreateProject = remember { AppNavigationOnCreate(scope, repository, prefs, currentProject) },
                onCreateProjectFromList = { name ->
                    scope.launch(block = AppNavigationCreateProjectFromList(repository, name, prefs, currentProject))
                },
                onRenameProject = remember { AppNavigationOnRename(scope, database) },
                onDeleteProject = { id -> scope.launch { repository.deleteProject(id) } },
                onUnitClick = { navController.navigate(Screen.UnitDetail.createRoute(it.id)) },
                onOpenStats = AppNavigationOpenStats(navController, currentProject.value?.id ?: 0),
                onOpenSettings = { navController.navigate(Screen.Settings.route) }
            )
        }
        composable(Screen.UnitDetail.route) {
            UnitDetailScreen(it.arguments!!.getString("unitId")!!.toInt(), repository, back)
        }
        composable(Screen.Stats.route) {
            StatsScreen(it.arguments!!.getString("projectId")!!.toInt(), repository, back)
        }
        composable(Screen.Settings.route) {
            SettingsScreen(repository, prefs, darkMode, back)
        }
    }
}
