/*
 * Draws the export and import rows of the settings list, with a divider between them and a
 * processing note below while work runs. Each row opens a system file picker through a launcher
 * passed in, and the picker results go to whoever created those launchers. The shared isProcessing
 * flag blocks a new import launch and controls whether the note is shown.
 */
package com.syveria.studytracker.ui.screens.settings

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Create
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syveria.studytracker.R

internal class SettingsItemsContent(
    private val exportLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val isProcessing: MutableState<Boolean>,
    private val importLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
) {
    @Composable
    fun Content() {
        SettingsItem(
            icon = Icons.Default.Create,
            title = stringResource(R.string.settings_export_data),
            subtitle = stringResource(R.string.settings_export_subtitle),
            onClick = ExportItemClick(exportLauncher, isProcessing),
        )

        // The divider is drawn in the outline color at 30% alpha and is inset 56dp from the start
        // edge.
        Divider(
            modifier = Modifier.padding(start = 56.dp),
            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
        )

        SettingsItem(
            icon = Icons.Default.Add,
            title = stringResource(R.string.settings_import_data),
            subtitle = stringResource(R.string.settings_import_subtitle),
            onClick = { if (!isProcessing.value) importLauncher.launch(arrayOf("application/json")) }
        )

        // Reading isProcessing.value during composition makes this block recompose whenever the
        // flag changes.
        if (isProcessing.value) {
            Text(
                text = stringResource(R.string.settings_processing),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
