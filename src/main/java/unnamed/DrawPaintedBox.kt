package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A box whose content is what [backgroundPaintListener] paints behind it.
 */
@Composable
fun DrawPaintedBox(
    modifier: Modifier,
    backgroundPaintListener: (DrawScope) -> Unit,
) {
    Box(modifier = modifier.drawBehind { backgroundPaintListener(this) })
}
