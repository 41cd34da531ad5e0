/*
 * Holds five optional transition lambdas, each run with an AnimatedContentTransitionScope over
 * NavBackStackEntry as receiver, so the enter, exit, pop-enter, pop-exit and size animations can
 * be built per back-stack entry. The class is open, so a subclass can supply its own set, and the
 * companion holds one shared preset.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * The transitions a graph or screen is registered with.
 */
open class ScreenActions(
    val enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
    val exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
    val popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
    val popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
    val sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)?,
) {
    /**
     * Default is created once with the companion and shared by every caller. Its pop transitions
     * are the same fades as its forward ones, so going back looks the same as going forward.
     */
    companion object {
        /** Fades in and out over 700 ms, with no size transform. */
        val Default = ScreenActions(
            { fadeIn(tween(700)) },
            { fadeOut(tween(700)) },
            { fadeIn(tween(700)) },
            { fadeOut(tween(700)) },
            null,
        )
    }
}
