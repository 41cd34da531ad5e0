/*
 * Renders a progress overlay, wrapped in a minimum-size row when a size is given and placed
 * directly otherwise.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

@Composable
fun ProgressIndicatorContent(
    size: DpSize,
    fillParentSize: Boolean,
    modifier: Modifier,
    stateHolder: TimestampProvider,
) {
    // With an unspecified size the row and its size floor are skipped.
    if (size != DpSize.Unspecified) {
        // With fillParentSize the overlay is pushed to the right edge, otherwise to the left, and
        // the layout direction does not flip either one.
        val horizontal = if (fillParentSize) {
            Arrangement.Absolute.Right
        } else {
            Arrangement.Absolute.Left
        }
        Row(
            modifier = modifier.sizeIn(minWidth = size.width, minHeight = size.height),
            horizontalArrangement = horizontal,
            verticalAlignment = Alignment.Top,
            content = {
                ProgressIndicatorOverlay(
                    modifier = Modifier,
                    state = remember(stateHolder) { TimestampCallback(stateHolder, 0) },
                    fillWholeMaxSize = fillParentSize,
                )
            })
    } else {
        // Here the caller's modifier goes to the overlay itself rather than to a wrapping row.
        ProgressIndicatorOverlay(
            modifier = modifier,
            state = remember(stateHolder) { ResetCallback(stateHolder, 0) },
            fillWholeMaxSize = fillParentSize,
        )
    }
}
