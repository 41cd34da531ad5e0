package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

/**
 * The app-wide bottom sheet of [SheetController]: shown with [sheetState] while there is
 * [content]; dismissing it calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetHostContent(
    sheetState: SheetState,
    content: (@Composable () -> Unit)?,
    onDismiss: () -> Unit,
) {
    if (content != null) {
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
            content()
        }
    }
}
