package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * While [visible], covers the content with a block of [color] with corners of [cornerRadius] dp;
 * the block fades in and out with [fadeSpec].
 */
fun Modifier.placeholder(
    color: Color,
    visible: Boolean,
    cornerRadius: Int,
    fadeSpec: () -> FiniteAnimationSpec<Float>,
): Modifier = composed {
    val alpha by animateFloatAsState(if (visible) 1f else 0f, fadeSpec(), label = "placeholder")
    drawWithContent {
        drawContent()
        if (alpha > 0f) {
            val radius = cornerRadius.dp.toPx()
            drawRoundRect(color = color, cornerRadius = CornerRadius(radius, radius), alpha = alpha)
        }
    }
}
