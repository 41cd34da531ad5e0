/*
 * Subclass of ScreenActions that takes five optional navigation transition builders and hands them
 * to the superclass unchanged and in the same order. Its DEFAULT instance fills the four enter and
 * exit slots with fades and leaves the size transform empty.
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

class DefaultPagingConfig(
    onAlertPositiveAction: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
    onRequestUserAccountInfo: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
    onRequestUserData: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
    onRequestUserWallets: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
    onRequestWalletData: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)?
) : ScreenActions(
    onAlertPositiveAction,
    onRequestUserAccountInfo,
    onRequestUserData,
    onRequestUserWallets,
    onRequestWalletData
) {
    companion object {
        @JvmField
        val DEFAULT = DefaultPagingConfig(
            { fadeIn(tween(700)) },
            { fadeOut(tween(700)) },
            { fadeIn(tween(700)) },
            { fadeOut(tween(700)) },
            null
        )
    }
}
