package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import java.time.format.DateTimeFormatter

/**
 * The details of a tapped transaction over the screen: its amount, its state (a v3 transaction's
 * metadata has it), its date, the network, the transaction hash and the addresses it went between,
 * as the list gave them. Closing it calls [onDismiss].
 */
@Composable
fun TransactionDetailsSheet(details: TransactionModel?, onDismiss: () -> Unit) {
    if (details == null) return
    val typography = LocalAppTypography.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(UiText.resource(R.string.close).compose()) }
        },
        title = { Text(UiText.resource(R.string.transaction_details_title).compose()) },
        text = {
            Column {
                Text(formatAmount(details.amount, details.currencyCode), style = typography.bodySemiBold)
                (details as? TransactionModelV3)?.v3metadata?.state?.let {
                    Text(statusLabel(it.value).compose(), Modifier.padding(top = 8.dp), style = typography.caption)
                }
                val date = details.createdAt?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))
                for (value in listOfNotNull(date, details.networkCode, details.txId, details.from, details.to, details.comment)) {
                    Text(value, Modifier.padding(top = 8.dp), style = typography.caption)
                }
                details.memo?.let {
                    Text(UiText.resource(R.string.transaction_details_memo_tag).compose() + ": " + it, Modifier.padding(top = 8.dp), style = typography.caption)
                }
            }
        }
    )
}
