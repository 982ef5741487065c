package com.syveria.studytracker.ui.screens.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.syveria.studytracker.R
import com.syveria.studytracker.data.Project
import com.syveria.studytracker.data.ProjectRepository
import com.syveria.studytracker.data.StudyUnit
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    repository: ProjectRepository,
    projects: List<Project>,
    currentProject: Project?,
    onProjectSelect: (Project) -> Unit,
    onCreateProject: (String) -> Unit,
    onCreateProjectFromList: (String) -> Unit,
    onRenameProject: (Project, String) -> Unit,
    onDeleteProject: (Int) -> Unit,
    onUnitClick: (StudyUnit) -> Unit,
    onOpenStats: () -> Unit,
    onOpenSettings: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val showProjectSelector = remember { mutableStateOf(false) }
    val showCreateProjectDialog = remember { mutableStateOf(false) }
    val showCreateUnitDialog = remember { mutableStateOf(false) }
    val unitToDelete = remember { mutableStateOf<StudyUnit?>(null) }
    val renamingProject = remember { mutableStateOf<Project?>(null) }
    val deleteProject = remember { mutableStateOf<Project?>(null) }
    val units by remember(currentProject?.id) { repository.getUnits(currentProject?.id ?: 0) }.collectAsState(emptyList())

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (currentProject != null) HomeScreenProjectTitleContent(currentProject, showProjectSelector).invoke()
                    else Text(stringResource(R.string.app_name))
                },
                actions = {
                    IconButton(onClick = onOpenStats) { Icon(Icons.Default.DateRange, stringResource(R.string.stats_title)) }
                    IconButton(onClick = onOpenSettings) { Icon(Icons.Default.Settings, stringResource(R.string.settings_title)) }
                }
            )
        },
        floatingActionButton = {
            if (currentProject != null) {
                FloatingActionButton(onClick = remember { HomeScreenOpenCreateUnit(showCreateUnitDialog) }) {
                    Icon(Icons.Default.Add, stringResource(R.string.home_add_unit))
                }
            }
        }
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            when {
                currentProject == null -> {
                    Text(stringResource(R.string.home_no_project), Modifier.padding(16.dp))
                    Button(onClick = { showCreateProjectDialog.value = true }) { Text(stringResource(R.string.home_create_project)) }
                }
                units.isEmpty() -> {
                    Text(stringResource(R.string.home_no_units), Modifier.padding(16.dp))
                    Button(onClick = remember { HomeScreenOpenCreateUnitEmpty(showCreateUnitDialog) }) { Text(stringResource(R.string.home_add_unit)) }
                }
                else -> LazyVerticalGrid(GridCells.Fixed(2), content = UnitGridContent(units, this, onUnitClick, unitToDelete))
            }
        }
    }

    if (showProjectSelector.value && currentProject != null) {
        val selectAndClose: (Project) -> Unit = {
            onProjectSelect(it)
            showProjectSelector.value = false
        }
        AlertDialog(
            onDismissRequest = { showProjectSelector.value = false },
            title = { Text(stringResource(R.string.home_projects)) },
            text = {
                Column {
                    projects.forEach {
                        Row(Modifier.clickable(onClick = ProjectSelectAction(selectAndClose, it))) {
                            ProjectRowContent(it, currentProject, renamingProject, deleteProject)()
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { showCreateProjectDialog.value = true }) { Text(stringResource(R.string.home_new_project)) }
            },
            dismissButton = {
                TextButton(onClick = { showProjectSelector.value = false }) { Text(stringResource(R.string.close)) }
            }
        )
    }
    if (showCreateProjectDialog.value) {
        // The first project and one made from the selector are created by different handlers.
        val onConfirm = if (currentProject == null) onCreateProject else onCreateProjectFromList
        val name = remember { mutableStateOf("") }
        InputDialog(
            stringResource(R.string.home_create_project),
            CreateProjectDialogConfirm({ onConfirm(it); showCreateProjectDialog.value = false }, name),
            { showCreateProjectDialog.value = false }
        ) { NameField(name, CreateProjectDialogNameChange(name)) }
    }
    renamingProject.value?.let { project ->
        val name = remember { mutableStateOf(project.name) }
        InputDialog(
            stringResource(R.string.home_rename_project),
            RenameConfirmAction({ onRenameProject(project, it); renamingProject.value = null }, name),
            { renamingProject.value = null }
        ) { NameField(name, RenameNameUpdater(name)) }
    }
    deleteProject.value?.let { project ->
        InputDialog(
            stringResource(R.string.home_delete_project),
            DeleteProjectAction(onDeleteProject, project, deleteProject),
            CancelDeleteAction(deleteProject)
        ) { Text(stringResource(R.string.home_delete_project_confirm, project.name)) }
    }
    if (showCreateUnitDialog.value && currentProject != null) {
        val name = remember { mutableStateOf("") }
        val count = remember { mutableStateOf("") }
        val onConfirm: (String, Int) -> Unit = { unitName, questions ->
            scope.launch { repository.createUnit(currentProject.id, unitName, questions) }
            showCreateUnitDialog.value = false
        }
        InputDialog(
            stringResource(R.string.home_add_unit),
            CreateUnitDialogConfirm(onConfirm, name, count),
            { showCreateUnitDialog.value = false }
        ) {
            NameField(name, CreateUnitDialogNameChange(name))
            OutlinedTextField(
                count.value,
                CreateUnitDialogCountChange(count),
                label = { Text(stringResource(R.string.home_question_count_label)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
        }
    }
    unitToDelete.value?.let { unit ->
        InputDialog(
            stringResource(R.string.home_delete_unit),
            {
                scope.launch { repository.deleteUnit(unit) }
                unitToDelete.value = null
            },
            { unitToDelete.value = null }
        ) { Text(stringResource(R.string.home_delete_unit_confirm, unit.name)) }
    }
}

@Composable
internal fun ProjectTitle(name: String, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Text(name)
        Icon(Icons.Default.ArrowDropDown, stringResource(R.string.home_projects))
    }
}

@Composable
internal fun UnitGridCard(unit: StudyUnit, onClick: () -> Unit, onDelete: () -> Unit) {
    Card(onClick, Modifier.fillMaxWidth().padding(8.dp)) {
        Row(Modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(unit.name, style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.home_question_count, unit.questionCount), style = MaterialTheme.typography.bodySmall)
            }
            IconButton(onClick = onDelete) { Icon(Icons.Default.Delete, stringResource(R.string.home_delete_unit)) }
        }
    }
}

@Composable
private fun NameField(name: MutableState<String>, onChange: (String) -> Unit) {
    OutlinedTextField(name.value, onChange, label = { Text(stringResource(R.string.home_name)) }, singleLine = true)
}

@Composable
private fun InputDialog(title: String, onConfirm: () -> Unit, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Column { content() } },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
}
