package com.syveria.studytracker.data

import android.content.Context

class PreferencesManager(context: Context) {
    private val prefs = context.getSharedPreferences("study_tracker", Context.MODE_PRIVATE)

    fun getCurrentProjectId(): Int = prefs.getInt("current_project_id", 0)

    fun setCurrentProjectId(id: Int) = prefs.edit().putInt("current_project_id", id).apply()

    fun getFlag(key: String): Boolean = prefs.getBoolean(key, false)

    fun setFlag(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    companion object {
        const val DARK_MODE = "dark_mode"
        const val NOTIFICATIONS = "notifications"
        const val SOUND = "sound"
    }
}
