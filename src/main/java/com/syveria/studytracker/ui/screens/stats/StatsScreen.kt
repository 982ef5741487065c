package com.syveria.studytracker.ui.screens.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syveria.studytracker.data.ProjectRepository
import kotlinx.coroutines.flow.map
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * 0 for no records, then 1 to 4 as the count grows: 1-2, 3-5, 6-9, 10 or more.
 */
fun heatmapIntensity(count: Int): Int = when {
    count <= 0 -> 0
    count <= 2 -> 1
    count <= 5 -> 2
    count <= 9 -> 3
    else -> 4
}

private val intensityColors = listOf(
    Color(0xFFE0E0E0), Color(0xFFC8E6C9), Color(0xFF81C784), Color(0xFF388E3C), Color(0xFF1B5E20)
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatsScreen(projectId: Int, repository: ProjectRepository, onNavigateBack: () -> Unit) {
    val counts by remember {
        repository.getDailyCounts(projectId).map { days -> days.associate { it.date to it.count } }
    }.collectAsState(emptyMap())
    var month by remember { mutableStateOf(YearMonth.now()) }
    val days = (1..month.lengthOfMonth()).map { month.atDay(it) }.map {
        val count = counts[it.toString()] ?: 0
        HeatmapDay(it, heatmapIntensity(count), count)
    }

    Scaffold(
        topBar = {
            TopAppBar(title = statsTitle, navigationIcon = { IconButton(onClick = onNavigateBack, content = statsBackIcon) })
        }
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { month = month.minusMonths(1) }, content = previousMonthIcon)
                Text(
                    month.format(DateTimeFormatter.ofPattern("MMMM yyyy")),
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center
                )
                IconButton(onClick = { month = month.plusMonths(1) }, content = nextMonthIcon)
            }
            // Weeks run Monday to Sunday; the first week is padded up to the month's first day.
            val cells = List<HeatmapDay?>(days[0].date.dayOfWeek.value - 1) { null } + days
            cells.chunked(7).forEach { week ->
                Row {
                    week.forEach { day ->
                        Box(
                            Modifier.weight(1f).aspectRatio(1f).padding(2.dp)
                                .background(if (day == null) Color.Transparent else intensityColors[day.intensity]),
                            contentAlignment = Alignment.Center
                        ) {
                            // A day with records shows its count under the day of the month.
                            if (day != null) Text(
                                if (day.count > 0) "${day.date.dayOfMonth}\n${day.count}" else "${day.date.dayOfMonth}",
                                color = if (day.intensity >= 3) Color.White else Color.Black,
                                style = MaterialTheme.typography.bodySmall,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    repeat(7 - week.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
}
