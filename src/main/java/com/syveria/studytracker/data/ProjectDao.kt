package com.syveria.studytracker.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

data class DayCount(val date: String, val count: Int)

@Dao
interface ProjectDao {
    @Query("SELECT * FROM projects ORDER BY id")
    fun getAllProjects(): Flow<List<Project>>

    @Insert
    suspend fun insertProject(project: Project): Long

    @Update
    suspend fun updateProject(project: Project)

    @Query("DELETE FROM projects WHERE id = :id")
    suspend fun deleteProject(id: Int)

    @Query("SELECT * FROM units WHERE projectId = :projectId ORDER BY id")
    fun getUnits(projectId: Int): Flow<List<StudyUnit>>

    @Query("SELECT * FROM units WHERE id = :id")
    fun getUnit(id: Int): Flow<StudyUnit?>

    @Insert
    suspend fun insertUnit(unit: StudyUnit)

    @Delete
    suspend fun deleteUnit(unit: StudyUnit)

    @Query("SELECT * FROM questions WHERE unitId = :unitId")
    fun getQuestions(unitId: Int): Flow<List<Question>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveQuestion(question: Question)

    @Insert
    suspend fun insertRecord(record: StudyRecord)

    @Query("SELECT date, COUNT(*) AS count FROM study_records WHERE projectId = :projectId GROUP BY date")
    fun getDailyCounts(projectId: Int): Flow<List<DayCount>>
}
