package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

/**
 * The refund's code step: the confirmation sheet of the codes the server asked for. Leaving it
 * without refunding closes the refund form too; a refund that went through opens the success dialog
 * in its place.
 */
internal class RefundCodeContent(override val config: DialogAction.ShowConfirmationDialog) : DialogActionContent {
    @Composable
    override fun Content(onAction: (DialogAction) -> Unit, onDismiss: () -> Unit) {
        ConfigRenderer(config.refundModel).Content(onAction) {
            onDismiss()
            config.onClose()
        }
    }
}

/** Tells that the refund went through; Close dismisses it. */
internal class RefundSuccessContent(override val config: DialogAction.ShowSuccessDialog) : DialogActionContent {
    @Composable
    override fun Content(onAction: (DialogAction) -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            text = { Text(localizedString(R.string.payment_refund_refund_success)) },
            confirmButton = { TextButton(onClick = onDismiss) { Text(localizedString(R.string.close)) } },
        )
    }
}
