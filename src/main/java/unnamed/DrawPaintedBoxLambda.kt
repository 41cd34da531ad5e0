/*
 * Emits a node through EmptyNode into the current composition, passing a modifier derived from the
 * given modifier and the onPaint block.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun drawPaintedBox(modifier: Modifier, onPaint: PaintScope.() -> Unit) {
    EmptyNode.emit(
        currentComposer,
        androidx.compose.ui.draw.a.a(modifier, onPaint)
    )
} // End of drawPaintedBox
