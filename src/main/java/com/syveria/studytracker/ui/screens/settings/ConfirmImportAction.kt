/*
 * Runs an import after the user confirms it. It takes the pending Uri, reads the file's text and
 * passes it to the repository import. On success it refreshes the current project and reports the
 * outcome. Compose state shared with the settings screen drives the confirmation dialog, the
 * processing note and the status dialog. Every exit path clears isProcessing before it shows the
 * status dialog.
 */
package com.syveria.studytracker.ui.screens.settings

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.syveria.studytracker.R
import com.syveria.studytracker.data.ProjectRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConfirmImportAction(
    private val scope: CoroutineScope,
    private val pendingImportUri: MutableState<Uri?>,
    private val showImportConfirm: MutableState<Boolean>,
    private val context: Context,
    private val repository: ProjectRepository,
    private val isProcessing: MutableState<Boolean>,
    private val statusMessage: MutableState<String>,
    private val showStatusDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The Uri is read before the state is cleared, so the dialog closes and the pending value
        // resets even when there is nothing to import.
        val uri = pendingImportUri.value
        showImportConfirm.value = false
        pendingImportUri.value = null
        if (uri == null) return
        scope.launch {
            isProcessing.value = true
            val read = readTextFromUri(context, uri)
            if (read.isFailure) {
                // A read failure that has no message uses the cannot-read string inside the
                // import-failed template.
                val msg = read.exceptionOrNull()?.message ?: context.getString(R.string.error_cannot_read_file)
                statusMessage.value = context.getString(R.string.status_import_failed, msg)
                isProcessing.value = false
                showStatusDialog.value = true
                return@launch
            }
            val jsonRaw = read.getOrNull()
            // A null or whitespace-only read is reported as an empty file and never reaches
            // importData.
            if (jsonRaw.isNullOrBlank()) {
                statusMessage.value = context.getString(R.string.status_import_file_empty)
                isProcessing.value = false
                showStatusDialog.value = true
                return@launch
            }
            val importResult = repository.importData(jsonRaw)
            if (importResult.isFailure) {
                val msg = importResult.exceptionOrNull()?.message ?: context.getString(R.string.error_unknown)
                statusMessage.value = context.getString(R.string.status_import_failed, msg)
                isProcessing.value = false
                showStatusDialog.value = true
                return@launch
            }
            // This runs only after a successful import, and before the success message is set.
            updateCurrentProjectAfterImport(context, repository)
            statusMessage.value = context.getString(R.string.status_import_success)
            isProcessing.value = false
            showStatusDialog.value = true
        }
    }
}
