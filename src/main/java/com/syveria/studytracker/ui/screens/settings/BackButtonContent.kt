/*
 * Renders a back-arrow icon button as a composable function object; tapping it runs the
 * onNavigateBack callback given at construction.
 */
package com.syveria.studytracker.ui.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syveria.studytracker.R

class BackButtonContent(
    private val onNavigateBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = onNavigateBack) {
            // The auto-mirrored arrow flips in right-to-left layouts, and its content description
            // comes from a string resource.
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                stringResource(R.string.back_button)
            )
        }
    }
}
