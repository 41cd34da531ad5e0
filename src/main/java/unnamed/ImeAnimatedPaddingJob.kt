/*
 * Drives a padding fraction from the keyboard transition state: stable hidden and visible states
 * snap it to 1 and 0, and transitions animate it toward those values.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable

suspend fun imeAnimatedPaddingJob(
    imeState: ImeTransitionStateImpl,
    padding: Animatable<Float, AnimationVector1D>,
) {
    when {
        imeState.isStableHidden -> padding.snapTo(1f)
        imeState.isStableVisible -> padding.snapTo(0f)
        imeState.isAppearing -> padding.animateTo(0f)
        imeState.isDisappearing -> padding.animateTo(1f)
    }
}
