/*
 * Renders one selector row from a project and the current project, and compares their ids to pick
 * the text color and font weight. Neither icon button acts directly. Each writes this row's
 * project into a MutableState owned by the caller, one for renaming and one for deleting. Code
 * that reads those states handles what follows.
 */
package com.syveria.studytracker.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.syveria.studytracker.data.Project

// One row of the project selector: the project name, highlighted when it is the
// current project, followed by rename and delete buttons.
internal class ProjectRowContent(
    private val project: Project,
    private val currentProject: Project,
    private val renamingProject: MutableState<Project?>,
    private val deleteProject: MutableState<Project?>
) {
    @Composable
    operator fun invoke() {
        // SpaceBetween puts the name at the start of the full-width row and the button pair at its
        // end.
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Matching is by id only, so other fields of the two projects may differ and the row
            // still highlights.
            val color = if (project.id == currentProject.id) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurface
            val weight = if (project.id == currentProject.id) FontWeight.Medium else FontWeight.Normal
            Text(project.name, color = color, fontWeight = weight, style = MaterialTheme.typography.titleMedium)
            Row {
                // A tap on another row's button replaces the project held in the same shared
                // state.
                IconButton(onClick = { renamingProject.value = project }, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Default.Edit, contentDescription = null)
                }
                // This only marks the project, and the delete itself happens elsewhere.
                IconButton(onClick = { deleteProject.value = project }, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    }
}
