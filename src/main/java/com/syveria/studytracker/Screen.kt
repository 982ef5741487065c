package com.syveria.studytracker

sealed class Screen(val route: String) {
    object Home : Screen("home")

    object UnitDetail : Screen("unit/{unitId}") {
        fun createRoute(unitId: Int) = "unit/$unitId"
    }

    object Stats : Screen("stats/{projectId}") {
        fun createRoute(projectId: Int) = "stats/$projectId"
    }

    object Settings : Screen("settings")
}
