/*
 * Wraps a modifier so that a GradientDraw is drawn behind the content. The GradientDraw is fed by
 * an animated float that repeats a 1000 ms tween forever in reverse playback mode, by two colors
 * taken from the current systemBarsStyleLocal, and by the x and y given to the class.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind

public class AnimatedGradientModifier(
    public val x: Float, public val y: Float
) {
    @Composable
    public operator fun invoke(modifier: Modifier): Modifier {
        val pulseState = rememberAnimatedState(0, "")

        val pulsating = rememberFloatAnimation(
            pulseState,
            1000f,
            infiniteRepeatable(
                tween(
                    durationMillis = 1000,
                    easing = DefaultEasing,
                ),
                PlaybackMode.Reverse
            ),
            ""
        )

        val color = systemBarsStyleLocal.current

        val gradientColors = listOf(
            color.gradientStart,
            color.gradientEnd
        )

        return modifier.then(
            Modifier.drawBehind(
                remember<GradientDraw>(
                    gradientColors, pulsating, x, y
                ) {
                    GradientDraw(
                        x,
                        y,
                        pulsating,
                        gradientColors
                    )
                }
            )
        )
    }
}
