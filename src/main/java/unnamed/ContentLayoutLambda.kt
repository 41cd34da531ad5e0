package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ContentLayoutLambda(
    val content: @Composable () -> Unit,
    val visibleState: BooleanState
) {
    @Composable
    operator fun invoke() {
        // Box stacks its children in order, so the overlay, emitted after the content, draws on
        // top.
        Box(modifier = Modifier.fillMaxSize()) {
            content()
            // The overlay is drawn over the content only while the flag is set.
            if (visibleState.state.value as Boolean) {
                OverlayContent(null)
            }
        }
    }
}
