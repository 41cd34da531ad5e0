/*
 * Draws one list row from a WalletTransactionUiModel, taking the row's modifier and the tap
 * callback from the caller.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.format.DateTimeFormatter

/**
 * One row of a transactions list: its type and date on the left, its amount in its coin and the
 * equivalent on the right. A tap calls [onClick].
 */
@Composable
fun TransactionItem(
    modifier: Modifier,
    transaction: WalletTransactionUiModel,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // appClickable is chained after the caller's modifier, so the tappable area matches whatever
    // size and padding the caller set.
    Row(modifier.appClickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the left column all the width the right column leaves, so the amounts
        // stay at the end.
        Column(Modifier.weight(1f)) {
            val type = transaction.type
            // A type the app knows shows its label; otherwise the uuid is shown, or an empty line
            // when that is null too.
            Text(
                if (type != null) UiText.resource(type.labelRes).compose() else transaction.uuid.orEmpty(),
                style = typography.bodySemiBold,
                color = colors.textPrimary
            )
            // A missing createdAt draws an empty caption line, so the row keeps its height.
            Text(
                transaction.createdAt?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")).orEmpty(),
                style = typography.caption,
                color = colors.textSecondary
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(formatAmount(transaction.amount, transaction.currencyCode), style = typography.bodySemiBold, color = colors.textPrimary)
            Text(
                formatAmount(transaction.amountEquivalent, transaction.equivalentCurrencyCode),
                style = typography.caption,
                color = colors.textSecondary
            )
        }
    }
}
