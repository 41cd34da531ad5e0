/*
 * Draws a fading circle whose alpha follows the newest ongoing interaction. handleInteraction
 * keeps a list of started interactions and drops each one when its matching end arrives. When the
 * newest entry changes, it launches an animation on alphaAnimatable toward an alpha read from
 * colorProvider, or toward 0 once none remain. drawStateLayer reads that animated value on every
 * draw, so the two methods share state only through alphaAnimatable. Each end event must come
 * after the start it refers to, or it finds nothing to remove.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InteractionStateLayer(
    private val colorProvider: () -> yj2,
    private val enabled: Boolean
) {

    /**
     * Starts at 0, so nothing is drawn until an interaction animates it up.
     * InteractionFadeInAction also animates this same instance.
     */
    val alphaAnimatable = Animatable(0f)
    /**
     * Ongoing start interactions in arrival order. The last element decides the target alpha.
     */
    private val interactions = ArrayList<H31>()
    /**
     * Newest interaction at the last change. It is used to detect the next change and to pick the
     * fade-out spec.
     */
    private var lastInteraction: H31? = null

    fun drawStateLayer(
        drawScope: DrawScope,
        radius: Float,
        color: Color
    ) {
        // The animated alpha replaces the color's own alpha: 0.12 gives the color with alpha 0.12,
        // whatever it had before. At 0 nothing is drawn.
        val alpha = alphaAnimatable.value

        if (alpha > 0f) {
            val stateColor = color.copy(alpha = alpha)

            // When enabled, the circle is clipped to the draw area, so a radius above half the
            // size is cut at the edges. Otherwise it is drawn without a clip.
            if (enabled) {
                val width = drawScope.size.width
                val height = drawScope.size.height

                drawScope.clipRect(
                    left = 0f,
                    top = 0f,
                    right = width,
                    bottom = height
                ) {
                    drawCircle(
                        color = stateColor,
                        radius = radius
                    )
                }
            } else {
                drawScope.drawCircle(
                    color = stateColor,
                    radius = radius
                )
            }
        }
    }

    fun handleInteraction(interaction: H31, scope: CoroutineScope) {
        // Start kinds are appended, and end kinds remove the start they carry in a. remove drops
        // the first equal element and does nothing if that element is absent. Any other
        // interaction returns early without animating.
        when (interaction) {
            is wX0 -> interactions.add(interaction)
            is xX0 ->
                interactions.remove(interaction.a)

            is mK0 -> interactions.add(interaction)
            is nK0 ->
                interactions.remove(interaction.a)

            is zt0 -> interactions.add(interaction)
            is At0 -> interactions.remove(interaction.a)
            is yt0 ->
                interactions.remove(interaction.a)

            else -> return
        }

        // Example: wX0 then mK0 started makes mK0 newest. Ending mK0 leaves wX0 newest, so alpha
        // animates to c with Mj2.a_4.
        val lastInteraction = interactions.lastOrNull()

        // Only a change of the newest entry animates, so removing an older entry leaves the
        // running animation alone.
        if (this.lastInteraction != lastInteraction) {
            if (lastInteraction != null) {
                // The target alpha and the spec both follow the newest active interaction.
                val alpha = colorProvider()
                val target =
                    if (lastInteraction is wX0) {
                        alpha.c
                    } else if (
                        lastInteraction is mK0
                    ) {
                        alpha.b
                    } else if (
                        lastInteraction is zt0
                    ) {
                        alpha.a
                    } else {
                        // Only start interactions are kept in the list, so this is not expected;
                        // it targets 0f.
                        0f
                    }

                val animationSpec =
                    when (lastInteraction) {
                        is wX0 ->
                            Mj2.a_4

                        is mK0 ->
                            TweenSpec<Float>(
                                durationMillis = 45,
                                easing = Ov0.d
                            )

                        is zt0 ->
                            TweenSpec<Float>(
                                durationMillis = 45,
                                easing = Ov0.d
                            )

                        else ->
                            Mj2.a_4
                    }

                // Each launch starts a new coroutine. A later animateTo on the same Animatable
                // cancels the one still running, so the newest target wins.
                scope.launch {
                    InteractionFadeInAction(this@InteractionStateLayer, target, animationSpec).run()
                }
            } else {
                // With no interaction left, the layer fades to 0, and the spec follows the
                // interaction that just ended. After zt0 this is a 150 ms tween rather than
                // Mj2.a_4.
                val animationSpec =
                    when (this.lastInteraction) {
                        is wX0 ->
                            Mj2.a_4

                        is mK0 ->
                            Mj2.a_4

                        is zt0 ->
                            TweenSpec<Float>(
                                durationMillis = 150,
                                easing = Ov0.d
                            )

                        else ->
                            Mj2.a_4
                    }

                scope.launch {
                    alphaAnimatable.animateTo(
                        targetValue = 0f,
                        animationSpec = animationSpec
                    )
                }
            }

            // Set after launching so the next call compares against this newest entry, or against
            // null once the list is empty.
            this.lastInteraction = lastInteraction
        }
    }
}
