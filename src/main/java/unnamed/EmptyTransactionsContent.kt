/*
 * Returns a composable block run with a PC receiver that shows the empty transactions state. It
 * builds two actions from the wallet state and picks the supporting text by account type.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belvirel.bundle.R

fun EmptyTransactionsContent(
    wallet: TransactionsHistoryState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
): @Composable PC.() -> Unit = {
    val primary = remember(wallet) { StateAction(wallet, 5) }
    val secondary = remember(wallet) { StateCallback(wallet, 3) }
    val supportingText = if (wallet.type == AccountType.PERSONAL) {
        R.string.ui_label_dont_have_transactions_share_wallet_address
    } else {
        R.string.ui_label_dont_have_transactions
    }
    EmptyState(
        primaryAction = primary,
        secondaryAction = secondary,
        onPrimaryClick = onPrimaryClick,
        onSecondaryClick = onSecondaryClick,
        headlineTextResId = R.string.components_transaction_empty_no_transactions_yet,
        supportingTextResId = supportingText
    )
}
