/*
 * Adds bottom padding equal to maxPadding times an animated ratio that starts at 0, which
 * ImeAnimatedPaddingJob drives from the remembered padding source.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class AnimatedBottomPadding(private val maxPadding: Dp) {

    @Composable
    operator fun Modifier.invoke(): Modifier {
        val container = rememberPaddingSource()
        val desiredRatio = remember { Animatable(0f) }

        LaunchedEffect(container) {
            ImeAnimatedPaddingJob(container, desiredRatio)
        }

        // For example, a ratio of 0.5 with maxPadding 40.dp gives 20.dp of padding.
        return this.padding(bottom = maxPadding * desiredRatio.value)
    }
}
