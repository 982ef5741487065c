package com.syveria.studytracker.data

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [Project::class, StudyUnit::class, Question::class, StudyRecord::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun projectDao(): ProjectDao
}
