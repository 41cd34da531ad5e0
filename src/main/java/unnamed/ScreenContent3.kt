/*
 * Builds the top of a filter screen from FilterState: a header that animates in and out as search
 * is toggled, above a constant gap.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * Shows the header while search is off, animating it from the top, followed by a 14 dp gap.
 */
@Composable
fun FilterState.ScreenContent3(content: () -> Unit) {
    Column {
        // Enter and exit both anchor at the top, so the header collapses upward and the content
        // below moves up into its place.
        AnimatedVisibility(
            visible = !this@ScreenContent3.isSearchEnabled,
            enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
            exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top)
        ) {
            // The caller's content lambda is passed on as the header's click handler.
            FilterHeader(onClick = content)
        }
        // Outside AnimatedVisibility, so the 14 dp gap stays even while the header is hidden.
        VerticalSpacer(14.dp)
    }
}
