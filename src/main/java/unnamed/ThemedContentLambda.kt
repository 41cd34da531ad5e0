/*
 * Composable lambda that, when invoked, renders the stored content inside ThemedContent with the
 * captured text size and style.
 */
package unnamed

import androidx.compose.runtime.Composable

class ThemedContentLambda(
    val size: Long,
    val style: TextStyleHolder,
    val content: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ThemedContent(
            textSize = size,
            textStyle = style,
            content = content
        )
    }
}
