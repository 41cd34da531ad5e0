/*
 * Draws a loading placeholder: a rounded box whose background alpha pulses between 0.4 and 1,
 * driven by an infinite transition that runs as long as the composable stays in composition. The
 * caller sets the height and corner radius, and the color is the theme's secondary container.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A placeholder card [height] dp tall that pulses while the content it stands for loads.
 */
@Composable
fun ShimmerCard(
    modifier: Modifier = Modifier,
    height: Int,
    cornerRadius: Dp,
) {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Each pass goes from 0.4 to 1 in 800 ms, and Reverse plays it back, so one full pulse takes
    // 1.6 s.
    val alpha by transition.animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "shimmerAlpha",
    )
    Box(
        modifier
            .height(height.dp)
            .clip(RoundedCornerShape(cornerRadius))
            .background(LocalAppColors.current.secondaryContainer.copy(alpha = alpha))
    )
}
