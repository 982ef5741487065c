package com.syveria.studytracker.data

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.withTransaction
import org.json.JSONArray
import org.json.JSONObject
import java.time.LocalDate

class ProjectRepository(private val database: AppDatabase) {
    private val dao = database.projectDao()

    // Parents first, so that an import inserts rows in an order the foreign keys accept.
    private val tables = listOf("projects", "units", "questions", "study_records")

    val projects = dao.getAllProjects()

    suspend fun createProject(name: String): Long = dao.insertProject(Project(name = name))

    suspend fun deleteProject(id: Int) = dao.deleteProject(id)

    fun getUnits(projectId: Int) = dao.getUnits(projectId)

    fun getUnit(id: Int) = dao.getUnit(id)

    suspend fun createUnit(projectId: Int, name: String, questionCount: Int) =
        dao.insertUnit(StudyUnit(projectId = projectId, name = name, questionCount = questionCount))

    suspend fun deleteUnit(unit: StudyUnit) = dao.deleteUnit(unit)

    fun getQuestions(unitId: Int) = dao.getQuestions(unitId)

    suspend fun saveAnswer(unit: StudyUnit, number: Int, level: Int, correct: Boolean) {
        dao.saveQuestion(Question(unit.id, number, level))
        dao.insertRecord(StudyRecord(0, unit.projectId, unit.id, number, LocalDate.now().toString(), correct))
    }

    fun getDailyCounts(projectId: Int) = dao.getDailyCounts(projectId)

    /**
     * Every table as a JSON array of its rows, keyed by table name.
     */
    suspend fun exportData(): Result<String> = runCatching {
        database.withTransaction {
            val db = database.openHelper.readableDatabase
            val root = JSONObject()
            for (table in tables) {
                val rows = JSONArray()
                db.query("SELECT * FROM $table").use { c ->
                    while (c.moveToNext()) rows.put(JSONObject().apply {
                        for (i in 0 until c.columnCount) {
                            put(c.getColumnName(i), if (c.getType(i) == Cursor.FIELD_TYPE_INTEGER) c.getLong(i) else c.getString(i))
                        }
                    })
                }
                root.put(table, rows)
            }
            root.toString(2)
        }
    }

    /**
     * Replaces all data with the file's. Any error rolls the whole import back.
     */
    suspend fun importData(json: String): Result<Unit> = runCatching {
        val root = JSONObject(json)
        database.withTransaction {
            val db = database.openHelper.writableDatabase
            for (table in tables.reversed()) db.delete(table, null, null)
            for (table in tables) {
                val rows = root.getJSONArray(table)
                for (i in 0 until rows.length()) {
                    val row = rows.getJSONObject(i)
                    // Values go in as text; the columns' INTEGER affinity turns numbers back.
                    val values = ContentValues()
                    for (key in row.keys()) values.put(key, row.get(key).toString())
                    db.insert(table, SQLiteDatabase.CONFLICT_ABORT, values)
                }
            }
        }
    }
}
