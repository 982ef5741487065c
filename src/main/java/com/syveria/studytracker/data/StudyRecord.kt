package com.syveria.studytracker.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One answer to a question; [date] is ISO (yyyy-MM-dd).
 */
@Entity(
    tableName = "study_records",
    foreignKeys = [ForeignKey(StudyUnit::class, ["id"], ["unitId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("unitId")]
)
data class StudyRecord(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val projectId: Int,
    val unitId: Int,
    val questionNumber: Int,
    val date: String,
    val correct: Boolean
)
