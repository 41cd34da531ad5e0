package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

/** Tells that a tapped transaction is still being checked; closing it calls [onDismiss]. */
@Composable
fun TransactionCheckDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(UiText.resource(R.string.close).compose()) }
        },
        text = { Text(UiText.resource(R.string.transaction_check_in_progress).compose()) }
    )
}
