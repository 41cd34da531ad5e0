/*
 * Places the content in a Box aligned to its bottom start corner, adding no modifier of its own.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
internal fun ThemedContentWrapper(
    content: @Composable () -> Unit
) {
    Box(
        contentAlignment = Alignment.BottomStart
    ) {
        content()
    }
}
