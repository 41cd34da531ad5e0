/*
 * Holds a color and composable content so both reach ColoredContent through one invocable object.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private class ColoredContentWrapper(
    val color: Color,
    val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() {
        ColoredContent(color, content)
    }
}
