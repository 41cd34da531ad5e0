package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** While isVisible, covers the element with the shimmer (which also blocks its clicks). */
@Composable
fun Modifier.loadingOverlay(isVisible: Boolean): Modifier =
    if (isVisible) shimmer(isVisible = true) else this
