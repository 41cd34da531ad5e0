/*
 * Shows the balance block as a lazy-list item. It passes market state to AvailableBalance and
 * nests the send and transfer actions inside it.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun LazyItemScope.BalanceCard(
    state: MarketState,
    onSelectCurrencies: () -> Unit,
    onSend: () -> Unit,
    onTransfer: () -> Unit
) {
    // Loading stays on until symbol, code and total are all non-null. The symbol is passed as
    // currencyCode, and the code becomes the converted-balance text.
    AvailableBalance(
        modifier = Modifier.padding(top = 8.dp),
        titleRes = R.string.balance,
        isLoading = state.currencySymbol == null || state.currencyCode == null || state.totalBalance == null,
        totalBalance = state.totalBalance,
        currencyCode = state.currencySymbol,
        convertedBalance = state.currencyCode?.let { UiText.Str(it) },
        onChangeCurrency = onSelectCurrencies
    ) {
        TransferActionsContent(state, onSend, onTransfer)
    }
}
