/*
 * Click handler for the export row that starts the export launcher with a name from
 * buildExportFileName.
 */
package com.syveria.studytracker.ui.screens.settings

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class ExportItemClick(
    private val exportLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val isProcessing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Clicks while isProcessing is true are ignored, so no launch happens until that flag is
        // cleared.
        if (!isProcessing.value) {
            exportLauncher.launch(buildExportFileName())
        }
    }
}
