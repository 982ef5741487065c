/*
 * Provides the composable slot contents for the statistics screen: a title and three arrow icons.
 * Every content description and label comes from string resources. Each one is a top-level lambda
 * value, so callers hand the same instance to any composable slot that has a matching signature.
 */
package com.syveria.studytracker.ui.screens.stats

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.syveria.studytracker.R

/**
 * Medium weight on top of the titleLarge style: the explicit fontWeight argument overrides
 * whatever weight the style carries.
 */
internal val statsTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.stats_title),
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.titleLarge,
    )
}

/**
 * AutoMirrored flips this arrow in right-to-left layouts, and the label is looked up during
 * composition, so it follows the current locale.
 */
internal val statsBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(id = R.string.cd_back),
        tint = MaterialTheme.colorScheme.onBackground,
    )
}

/**
 * Unlike the back arrow, this icon is not auto-mirrored, so it points left in every layout
 * direction.
 */
internal val previousMonthIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.KeyboardArrowLeft,
        contentDescription = stringResource(id = R.string.stats_previous_month),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/**
 * The content description is what screen readers announce for this icon.
 */
internal val nextMonthIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.KeyboardArrowRight,
        contentDescription = stringResource(id = R.string.stats_next_month),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
