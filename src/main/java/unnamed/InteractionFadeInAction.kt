/*
 * Animates the outer layer's shared alphaAnimatable to target with the given tween. run suspends
 * until the animation ends or is cancelled.
 */
package unnamed

import androidx.compose.animation.core.TweenSpec

class InteractionFadeInAction(
    private val outer: InteractionStateLayer,
    private val target: Float,
    private val animationSpec: TweenSpec<Float>
) {

    suspend fun run() {
        outer.alphaAnimatable.animateTo(
            targetValue = target,
            animationSpec = animationSpec
        )
    }
}
