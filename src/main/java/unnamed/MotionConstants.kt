/*
 * Shared spacing and animation timing values.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.dp

object MotionConstants {
    val SpacingDp = 22.dp

    /**
     * A 300 ms tween with FastOutSlowInEasing that starts without delay.
     */
    val SpringSpec = tween<Float>(
        durationMillis = 300,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    )

}
