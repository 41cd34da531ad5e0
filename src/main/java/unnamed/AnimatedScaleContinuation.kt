/*
 * Drives a float Animatable toward a scale picked from a visibility flag fixed at construction,
 * reusing the stored animation spec.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

// Animates the scale to full size when visible, otherwise to 0.8.
class AnimatedScaleContinuation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val visible: Boolean,
    private val animationSpec: AnimationSpec<Float>
) {
    /**
     * The argument is never read, and the call suspends until animateTo ends or is cancelled.
     */
    suspend operator fun invoke(ignored: Any?) {
        val target = if (visible) 1.0f else 0.8f
        animatable.animateTo(target, animationSpec)
    }
}
