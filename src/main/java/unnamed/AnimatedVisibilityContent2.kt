/*
 * Shows a clear icon through AnimatedVisibility only while text is non-empty, and passes the
 * content callback to the icon as its click handler.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable

internal class AnimatedVisibilityContent2(
    private val text: String,
    private val content: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        LayoutWeightModifier.AnimatedVisibility(
            visible = text.isNotEmpty()
        ) {
            ClearIconContent(onClick = content)
        }
    }
}
