/*
 * Wraps the given composable content in a Box that adds start and end padding from SheetComponents
 * and labels the region for accessibility with a pane title from a string resource, so screen
 * readers announce it as a separate pane.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import com.belvirel.bundle.R

class DialogContent(
    val modifier: Modifier,
    val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() {
        // The string is read here because stringResource is composable and cannot be called inside
        // the semantics lambda.
        val titleText = stringResource(R.string.m3c_dialog)
        // propagateMinConstraints passes the Box's minimum size down to the content, so the
        // content fills at least the padded area.
        Box(
            modifier = modifier.padding(
                start = SheetComponents.cardWidth,
                end = SheetComponents.cardHeight
            ).then(
                Modifier.semantics(mergeDescendants = false) {
                    paneTitle = titleText
                }
            ),
            propagateMinConstraints = true,
        ) {
            content()
        }
    }

}
