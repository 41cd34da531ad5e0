/*
 * Stores the arguments of a StyledContent call in an object that Compose can later call as a
 * (Composer, Int) function. Each stored value is passed on unchanged.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

class CardContentLambda(
    val content: ComposableContent,
    val textStyle: TextStyle,
    val color: Long,
    val leadingContent: (@Composable () -> Unit),
    val trailingContent: (@Composable () -> Unit),
    val containerColor: Long,
    val contentColor: Long,
    val elevation: Float,
    val contentPadding: PaddingValues,
    val changedBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0x1 is always set in changedBits before updateChangedFlags runs. The flags argument
        // of invoke is ignored, and the caller's composer is passed through.
        StyledContent(
            content = content,
            style = textStyle,
            color = color,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            containerColor = containerColor,
            contentColor = contentColor,
            elevation = elevation,
            contentPadding = contentPadding,
            composer = composer,
            changed = updateChangedFlags(changedBits or 0x1),
        )
    }
}
