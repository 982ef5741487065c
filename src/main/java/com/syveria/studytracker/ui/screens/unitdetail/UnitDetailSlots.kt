/*
 * Holds the unit screen's slot contents as fields of one object: the back icon, the two
 * answer-button labels and the dialog's result prompt. Each slot is built once and passed around
 * by reference. The icon and the prompt are built with composableLambdaInstance under fixed keys
 * and cast back to plain composable function types. The labels take a RowScope receiver because
 * TextButton lays out its content in a row.
 */
package com.syveria.studytracker.ui.screens.unitdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.syveria.studytracker.R

/**
 * Each lambda captures nothing, so one shared instance serves every composition instead of being
 * rebuilt on recomposition.
 */
object UnitDetailSlots {

    // 뒤로 가기 아이콘
    internal val backIcon: @Composable () -> Unit = composableLambdaInstance(
        key = 480559731,
        tracked = false
    ) @Composable {
        // Back arrow with a localised content description. The cast after the block turns the
        // returned lambda back into the function type the field declares.
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            stringResource(R.string.cd_back),
            tint = MaterialTheme.colorScheme.onBackground
        )
    } as @Composable () -> Unit

    /**
     * The RowScope lambdas are plain composable lambdas, which the compiler keeps as singletons too:
     * the runtime casts a composableLambdaInstance block to a function of its own arity, and that
     * fails for a block with a receiver.
     */
    internal val correctLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.unitdetail_correct))
    }

    /**
     * Both answer labels are read from resources during composition, so they follow the current
     * locale.
     */
    internal val wrongLabel: @Composable RowScope.() -> Unit = {
        // The wrong-answer label uses onSurfaceVariant, so it reads muted next to the correct
        // label's default color.
        Text(stringResource(R.string.unitdetail_wrong),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * Each key must stay distinct from the other lambdas' keys because it identifies that lambda's
     * group. tracked = false records no recompose scope for it.
     */
    internal val resultPrompt: @Composable () -> Unit = composableLambdaInstance(
        key = 968599975,
        tracked = false
    ) @Composable {
        // Muted bodyLarge text, shown in the answer dialog's text slot beneath the question title.
        Text(stringResource(R.string.unitdetail_result_prompt),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge)
    } as @Composable () -> Unit
}
