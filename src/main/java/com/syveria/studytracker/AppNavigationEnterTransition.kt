/*
 * Slides a newly shown destination in from 300 pixels to the right while fading it in, over 300
 * ms, so forward navigation moves right to left.
 */
package com.syveria.studytracker

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * The slide and the fade use equal tweens, so they finish together.
 */
internal val AppNavigationEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    slideInHorizontally(
        initialOffsetX = { 300 },
        animationSpec = tween(300)
    ) + fadeIn(animationSpec = tween(300))
}
