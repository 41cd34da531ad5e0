/*
 * Renders a progress overlay for a BoxScope caller, reading its scrim, surface and indicator
 * colors from systemBarsStyleLocal. The outer Box fills the parent through matchParentSize, which
 * is only available in BoxScope, so the function is a BoxScope extension. The outer Box also
 * applies overlayInput with a remembered interaction.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * This is a static local, so providing a new value recomposes the whole provided subtree rather
 * than only its readers. Its default is OverlayLocalDefault(0).
 */
val LoadingOverlayLocal = staticCompositionLocalOf(OverlayLocalDefault(0))

@Composable
fun BoxScope.drawLabeledBox(modifier: Modifier = Modifier) {
    val style = systemBarsStyleLocal.current
    val bg = style.scrimColor.value.copy(alpha = 0.5f)
    val content = style.surfaceColor()
    // Half-transparent scrim over the parent with a centered progress card.
    Box(
        modifier = modifier
            .overlayInput(rememberOverlayInteraction(), false, null)
            .background(bg, RectangleShape)
            .matchParentSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The card sizes itself to the indicator: 48dp plus 40dp of padding on each side gives
        // 128dp. RoundedCornerShape(16) rounds the corners by 16 percent, which is about 20dp
        // here.
        Box(
            modifier = Modifier.background(content, RoundedCornerShape(16)),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.padding(40.dp).size(48.dp),
                color = style.indicatorColor(),
                strokeCap = StrokeCap.Round,
            )
        }
    }
}
