/*
 * Wraps a Material3 AlertDialog with fixed confirm and cancel labels and a title and body taken
 * from string resources.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

/** While [show], asks [text] under [title]; Confirm calls [onConfirm], Cancel or outside [onDismiss]. */
@Composable
fun ConfirmAlertDialog(
    show: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    @StringRes title: Int,
    @StringRes text: Int,
) {
    // While show is false nothing is composed. Confirm does not close the dialog by itself, so the
    // caller must set show to false.
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.ui_buttons_confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(text)) },
    )
}
