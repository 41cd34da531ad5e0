package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Draws [placeholder] in a box of [modifier] while [isLoading], else [content] as it is. */
@Composable
fun LoadingContainer(
    modifier: Modifier,
    isLoading: Boolean,
    placeholder: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    if (isLoading) {
        Box(modifier) { placeholder() }
    } else {
        content()
    }
}
