/*
 * Gives content all Column height left after unweighted siblings are measured, pinned to the
 * top-start corner.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ColumnScope.RemainingHeightBox(content: @Composable () -> Unit) {
    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
        content()
    }
}
