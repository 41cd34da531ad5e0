/*
 * Maps each enter or exit state to an alpha value, taken from the configured fade or 1 when no
 * fade is set; the visible state is always fully opaque.
 */
package unnamed

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

class TransitionAlphaMapper(
    private val enterTransition: EnterTransition,
    private val exitTransition: ExitTransition,
) : Function1<EnterExitState, Float> {
    override fun invoke(p1: EnterExitState): Float = when (p1) {
        EnterExitState.PreEnter -> enterTransition.data.fade?.alpha ?: 1f
        EnterExitState.Visible -> 1f
        EnterExitState.PostExit -> exitTransition.data.fade?.alpha ?: 1f
    }

}
