package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog that takes the whole screen instead of the platform's dialog width; back and outside
 * taps go to [onDismissRequest]. The popup of [LocalPopupController] is drawn over the content.
 */
@Composable
fun FullScreenDialog(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        content()
        // The popup a screen in the dialog opened (LocalPopupController), drawn over it.
        LocalPopupController.current.Host()
    }
}
