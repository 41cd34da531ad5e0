package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Returns composable content that shows a flat send-all button only for transfer and withdrawal
 * transactions; it emits nothing for any other type.
 */
fun SendAllButtonContent(
    transactionType: TransactionType,
    enabled: Boolean,
    onSendAll: () -> Unit,
    content: InputController
): @Composable () -> Unit = {
    if (transactionType == TransactionType.TRANSFER || transactionType == TransactionType.WITHDRAWAL) {
        val text = StringValues.fromResource(com.belvirel.bundle.R.string.ui_buttons_send_all)
        // Keyed only on onSendAll, so the click action is rebuilt when that callback changes but
        // not when content changes.
        val onClick = remember(onSendAll) { ClickActions(2, onSendAll, content) }

        AppButton(
            text = text,
            enabled = enabled,
            style = ButtonStyle.FLAT,
            onClick = onClick
        )
    }
}
