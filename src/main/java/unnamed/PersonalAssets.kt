/*
 * Renders every loaded asset in a non-lazy Column, one keyed row per item. The coin code and name
 * sit stacked on the left, and the balance and its equivalent on the right. Only items is read, so
 * the state's loading and error flags change nothing here.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The personal wallets of the loaded pages: each coin with its name, its balance and the balance
 * in the equivalent currency.
 */
@Composable
fun PersonalAssets(pagination: PaginationState<AssetItem>) {
    // Colors and typography are read once from composition locals and shared by all rows.
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(Modifier.fillMaxWidth()) {
        // Every loaded item is composed at once, however many pages have been loaded.
        for (item in pagination.items) {
            // key ties each row's composition to its item's key, so a row keeps its state when
            // items shift position.
            key(item.key) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = HorizontalPadding, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) takes the space left after the right column, pushing the balances
                    // to the end.
                    Column(Modifier.weight(1f)) {
                        // A null currency or name shows as an empty line.
                        Text(item.currency.orEmpty(), style = typography.bodySemiBold, color = colors.textPrimary)
                        Text(item.currencyName.orEmpty(), style = typography.caption, color = colors.textSecondary)
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        Text(item.balance.orEmpty(), style = typography.bodySemiBold, color = colors.textPrimary)
                        // The equivalent balance and its currency symbol are passed together to
                        // formatAmount.
                        Text(
                            formatAmount(item.balanceEquivalent, item.equivalentCurrencySymbol),
                            style = typography.caption,
                            color = colors.textSecondary
                        )
                    }
                }
            }
        }
    }
}
