/*
 * Closes the import confirmation and drops the pending Uri, so a later confirm finds no Uri and
 * does nothing.
 */
package com.syveria.studytracker.ui.screens.settings

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class CancelImportAction(
    private val showImportConfirm: MutableState<Boolean>,
    private val pendingImportUri: MutableState<Uri?>,
) : () -> Unit {
    override fun invoke() {
        showImportConfirm.value = false
        pendingImportUri.value = null
    }
}
