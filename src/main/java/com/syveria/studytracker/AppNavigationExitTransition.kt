/*
 * Slides the outgoing destination 300 pixels to the left while fading it out over 300 ms, matching
 * the forward enter slide.
 */
package com.syveria.studytracker

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * The offset is in fixed pixels, not a fraction of the width, so the distance is the same on any
 * screen.
 */
internal val AppNavigationExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    slideOutHorizontally(
        targetOffsetX = { -300 },
        animationSpec = tween(300)
    ) + fadeOut(animationSpec = tween(300))
}
