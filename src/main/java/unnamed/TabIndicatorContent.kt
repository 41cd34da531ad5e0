/*
 * Each composition of Content animates an alpha on the given transition: 1 when its state equals
 * selected and 0 otherwise, using fraction as the animation spec.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Shows [content] for [selected], faded in while it is the transition's state and out otherwise.
 */
class TabIndicatorContent(
    private val transition: Transition<Any?>,
    private val fraction: FiniteAnimationSpec<Float>,
    private val selected: Any?,
    private val content: @Composable (Any?) -> Unit,
) {

    @Composable
    fun Content() {
        val animatedAlpha = transition.animateFloat(transitionSpec = { fraction }) {
            if (it == selected) 1f else 0f
        }
        // Alpha is read inside the graphicsLayer block, so changes redraw the layer without
        // recomposing content, which stays composed even at alpha 0.
        Box(modifier = Modifier.graphicsLayer { alpha = animatedAlpha.value }) {
            content(selected)
        }
    }
}
