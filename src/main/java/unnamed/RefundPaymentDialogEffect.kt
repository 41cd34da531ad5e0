package unnamed

import androidx.compose.runtime.Composable

/**
 * While [isShown] and the payment [isRefundable], the refund form of [payment] (RefundPaymentDialog):
 * leaving it calls [onDismiss], a refund that went through (the payment now REFUND) [onConfirm].
 * [onDialogAction] takes the dialogs the refund opens next (its code step, its success).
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
    RefundPaymentDialog(
        visible = isShown && isRefundable,
        details = payment,
        isMemoAvailable = payment.model.isMemoAvailable == true,
        onDismiss = onDismiss,
        onStatusChange = { _, _ -> onConfirm() },
        onAction = onDialogAction,
    )
}
