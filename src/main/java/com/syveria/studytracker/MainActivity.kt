package com.syveria.studytracker

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import com.syveria.studytracker.data.AppDatabase
import com.syveria.studytracker.data.PreferencesManager
import com.syveria.studytracker.data.ProjectRepository
import com.syveria.studytracker.ui.theme.StudyTrackerTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val database = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "study_tracker.db").build()
        val repository = ProjectRepository(database)
        val prefs = PreferencesManager(this)
        val darkMode = mutableStateOf(prefs.getFlag(PreferencesManager.DARK_MODE))
        setContent {
            // Dark mode on forces the dark scheme; off follows the system.
            StudyTrackerTheme(darkMode.value || isSystemInDarkTheme()) {
                AppNavigation(database, repository, prefs, darkMode)
            }
        }
    }
}
