/*
 * Shows a blocking progress dialog that the user cannot dismiss. Only the caller can close it, by
 * passing isLoading as false. That removes the dialog from the composition.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** A progress dialog that blocks the screen while [isLoading]. */
@Composable
fun LoadingDialog(isLoading: Boolean) {
    // When isLoading is false, nothing is composed, so any dialog shown before closes.
    if (!isLoading) return
    // Back and outside taps are disabled and onDismissRequest does nothing. The dialog therefore
    // stays up until isLoading turns false.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // The indicator sits centred in a fixed 96 dp box.
        Box(Modifier.size(96.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
