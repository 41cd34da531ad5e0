package unnamed

import androidx.compose.runtime.Composable

/** Shows [placeholder] while [isLoading], else [content]. */
@Composable
fun ShimmerContent(
    isLoading: Boolean,
    placeholder: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    if (isLoading) placeholder() else content()
}
