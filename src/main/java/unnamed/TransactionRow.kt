/*
 * Draws a history row from a TransactionModel: a left column with the type label and the time, and
 * the amount text at the end.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.format.DateTimeFormatter

/** A transaction of the history: its type and time, and its amount with the coin. */
@Composable
fun TransactionRow(
    transaction: TransactionModel,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    // clickable comes before the padding, so the padded margin is part of the tap target too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.HorizontalPadding, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // An unknown or null type shows an empty title; unlike the list row, there is no uuid
            // fallback here.
            Text(
                text = transaction.type?.let { stringResource(it.labelRes) }.orEmpty(),
                color = colors.textPrimary,
            )
            // Only hours and minutes are shown; the day does not appear in this row.
            Text(
                text = transaction.dateTime()?.format(DateTimeFormatter.ofPattern("HH:mm")).orEmpty(),
                color = colors.textSecondary,
            )
        }
        // Null parts are dropped before joining: amount "1.5" with code "BTC" gives "1.5 BTC",
        // without a code just "1.5", and both null give an empty text.
        Text(
            text = listOfNotNull(transaction.amount, transaction.currencyCode).joinToString(" "),
            color = colors.textPrimary,
            textAlign = TextAlign.End,
        )
    }
}
