package com.syveria.studytracker.data

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Proficiency level of question [number] (1..questionCount) of a unit. A question without a row
 * is at level 0, unsolved.
 */
@Entity(
    tableName = "questions",
    primaryKeys = ["unitId", "number"],
    foreignKeys = [ForeignKey(StudyUnit::class, ["id"], ["unitId"], onDelete = ForeignKey.CASCADE)]
)
data class Question(
    val unitId: Int,
    val number: Int,
    val proficiencyLevel: Int
)
