/*
 * Draws the empty state of the transactions tab: a fixed heading, a supporting line chosen by the
 * selected account type, and two text buttons wired to the callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * Shown when the tab has no transactions: the personal account is reminded it can share its wallet
 * address. [onRefresh] receives into the account; [onLoadMore] asks the server again.
 */
@Composable
fun TransactionsEmptyContent(
    state: TransactionFilterState,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
) {
    val colors = LocalAppColors.current
    // Only the PERSONAL account type gets the share-wallet-address wording; every other filter
    // type gets the plain one.
    val supportingText = if (state.currentFilterType == AccountType.PERSONAL) {
        R.string.ui_label_dont_have_transactions_share_wallet_address
    } else {
        R.string.ui_label_dont_have_transactions
    }
    // spacedBy(8.dp) puts equal gaps between the two texts and both buttons.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.HorizontalPadding, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(R.string.components_transaction_empty_no_transactions_yet), color = colors.textPrimary)
        // Centred alignment keeps the wrapped supporting text lined up under the heading.
        Text(stringResource(supportingText), color = colors.textSecondary, textAlign = TextAlign.Center)
        // This button carries the receive label and calls onRefresh.
        TextButton(onClick = onRefresh) { Text(stringResource(R.string.components_control_main_receive)) }
        // This button carries the refresh label and calls onLoadMore.
        TextButton(onClick = onLoadMore) { Text(stringResource(R.string.refresh)) }
    }
}
