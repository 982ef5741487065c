/*
 * Shows one unit's questions as a grid of numbered cells coloured by proficiency level, and
 * records whether the tapped question was answered correctly. The unit and a number-to-level map
 * are repository flows collected as Compose state. Tapping a cell stores its number in selected,
 * which opens the answer dialog. Either dialog button clears selected, works out the new level
 * with nextLevel and saves it in a coroutine. The grid recolours only when the question flow emits
 * again, because the screen holds no level of its own.
 */
package com.syveria.studytracker.ui.screens.unitdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syveria.studytracker.R
import com.syveria.studytracker.data.ProjectRepository
import com.syveria.studytracker.ui.theme.getProblemColor
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Level after an answer: wrong from 0, 5 or 6 gives 1, from 1-3 one level deeper (4 stays 4);
 * correct from 0-4 gives 5, from 5 or 6 gives 6.
 */
fun nextLevel(level: Int, correct: Boolean): Int = when {
    // Example: a correct answer at level 3 gives 5, and at level 6 it stays 6. Any level below 5,
    // including a negative one, gives 5.
    correct -> if (level >= 5) 6 else 5
    level in 1..3 -> level + 1
    // A wrong answer at any level outside 1..4, including a negative or out-of-range level, falls
    // through to 1.
    level == 4 -> 4
    else -> 1
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnitDetailScreen(unitId: Int, repository: ProjectRepository, onNavigateBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // remember stops the flow from being rebuilt on every recomposition. The value is null until
    // the first emission, so the title is empty and the grid has no cells.
    val unit by remember { repository.getUnit(unitId) }.collectAsState(null)
    val levels by remember {
        // Maps each question number to its level. If two questions share a number, associate keeps
        // the last one.
        repository.getQuestions(unitId).map { questions -> questions.associate { it.number to it.proficiencyLevel } }
    }.collectAsState(emptyMap())
    var selected by remember { mutableStateOf<Int?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(unit?.name ?: "") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, content = UnitDetailSlots.backIcon)
                }
            )
        }
    ) { padding ->
        LazyVerticalGrid(GridCells.Adaptive(64.dp), Modifier.padding(padding), contentPadding = PaddingValues(8.dp)) {
            // Cells are numbered 1..questionCount by position, not taken from the question list. A
            // number with no entry in levels is drawn in level 0's colour.
            items(unit?.questionCount ?: 0) { index ->
                val number = index + 1
                Box(
                    Modifier.padding(4.dp)
                        .aspectRatio(1f)
                        .background(getProblemColor(levels[number] ?: 0), RoundedCornerShape(8.dp))
                        .clickable { selected = number },
                    contentAlignment = Alignment.Center
                ) { Text("$number", color = Color.Black) }
            }
        }
    }

    // The state values are copied into locals so they smart-cast to non-null inside the check,
    // which delegated properties cannot do.
    val current = unit
    val number = selected
    if (current != null && number != null) {
        // selected is cleared before the save is launched, so the dialog closes at once. The new
        // level is computed from the level shown when the dialog opened: for example, a cell at
        // level 2 answered wrong is saved as 3.
        val answer = { correct: Boolean ->
            selected = null
            scope.launch { repository.saveAnswer(current, number, nextLevel(levels[number] ?: 0, correct), correct) }
        }
        // Dismissing the dialog outside its buttons only clears selected and saves nothing.
        AlertDialog(
            onDismissRequest = { selected = null },
            title = { Text(stringResource(R.string.unitdetail_question, number)) },
            text = UnitDetailSlots.resultPrompt,
            confirmButton = { TextButton(onClick = { answer(true) }, content = UnitDetailSlots.correctLabel) },
            dismissButton = { TextButton(onClick = { answer(false) }, content = UnitDetailSlots.wrongLabel) }
        )
    }
}
