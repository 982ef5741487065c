/*
 * Exports the repository data as text and writes it to a chosen Uri. run suspends the caller until
 * this finishes. It reports success or failure through the shared status state, and shows the
 * status dialog on every path once isProcessing is reset.
 */
package com.syveria.studytracker.ui.screens.settings

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.syveria.studytracker.R
import com.syveria.studytracker.data.ProjectRepository

internal class ExportDataAction(
    private val repository: ProjectRepository,
    private val isProcessing: MutableState<Boolean>,
    private val context: Context,
    private val uri: Uri,
    private val statusMessage: MutableState<String>,
    private val showStatusDialog: MutableState<Boolean>,
) {
    suspend fun run() {
        isProcessing.value = true
        val exportResult = repository.exportData()
        if (exportResult.isSuccess) {
            // This runs only when the export succeeded, so getOrThrow cannot throw here. A write
            // failure that has no message falls back to the cannot-write string.
            val writeResult = writeTextToUri(context, uri, exportResult.getOrThrow())
            statusMessage.value = if (writeResult.isSuccess) context.getString(R.string.status_export_success)
            else {
                val msg = writeResult.exceptionOrNull()?.message ?: context.getString(R.string.error_cannot_write_file)
                context.getString(R.string.status_export_failed, msg)
            }
        }
        // This handles an export failure, which skipped the write. On success exceptionOrNull is
        // null and the message set above stays.
        exportResult.exceptionOrNull()?.let {
            val msg = it.message ?: context.getString(R.string.error_unknown)
            statusMessage.value = context.getString(R.string.status_export_failed, msg)
        }
        isProcessing.value = false
        showStatusDialog.value = true
    }
}
