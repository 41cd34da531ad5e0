/*
 * Wraps a trailing composable in a padded Box and returns the result as a new composable lambda.
 * The Box's horizontal alignment in the enclosing column depends only on whether a leading slot is
 * present.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Trailing slot: start-aligned without leading content, centered horizontally otherwise.
fun ColumnScope.splitContent(
    leadingContent: (@Composable () -> Unit)?,
    trailingContent: @Composable () -> Unit
): @Composable () -> Unit = {
    Box(
        Modifier
            .padding(SplitContentDefaults.ContentPadding)
            .align(if (leadingContent == null) Alignment.Start else Alignment.CenterHorizontally)
    ) {
        // Only the nullness of leadingContent is checked here; it is never invoked, so the caller
        // renders it separately.
        trailingContent()
    }
}
