/*
 * Wraps the Material 3 modal bottom sheet so that callers pass only a colour, a dismiss callback
 * and the column content.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A sheet over the screen, fully expanded, that a swipe down or a tap outside dismisses. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissibleSheet(
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height and never rest halfway.
    // onDismiss only reports the request, so the caller must stop composing the sheet for it to go
    // away.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = containerColor,
        content = content,
    )
}
