/*
 * Passes five navigation transition lambdas unchanged to ScreenActions and exposes DEFAULT, one
 * shared preset that slides screens horizontally.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.SizeTransform
import androidx.navigation.NavBackStackEntry

class GraphTransitions(
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
    sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)?,
) : ScreenActions(enterTransition, exitTransition, popEnterTransition, popExitTransition, sizeTransform) {
    /**
     * Forward navigation slides the new screen in and the old one out towards Start, while popping
     * reverses both towards End; the size transform is null. JvmField exposes DEFAULT to Java as a
     * static field, and every caller shares this single instance.
     */
    companion object {
        // Стандартные анимации по умолчанию
        @JvmField
        val DEFAULT = GraphTransitions(
            { slideIntoContainer(SlideDirection.Start) },
            { slideOutOfContainer(SlideDirection.Start) },
            { slideIntoContainer(SlideDirection.End) },
            { slideOutOfContainer(SlideDirection.End) },
            null
        )
    }
}
