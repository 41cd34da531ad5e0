package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

/**
 * While [isShown] and the payment [isRefundable], asks whether to refund [payment] (its amount in
 * its coin): confirming calls [onConfirm], cancelling or leaving calls [onDismiss]. [onDialogAction]
 * takes the dialogs the refund opens next.
 */
@Composable
fun RefundPaymentDialogEffect(
    isShown: Boolean,
    payment: WalletPaymentUiModel,
    isRefundable: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onDialogAction: (DialogAction) -> Unit,
) {
    if (!isShown || !isRefundable) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(localizedString(R.string.ui_buttons_refund)) },
        text = { Text(formatAmount(payment.model.paymentAmount, payment.model.currency)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(localizedString(R.string.ui_buttons_refund)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(localizedString(R.string.cancel)) } },
    )
}
