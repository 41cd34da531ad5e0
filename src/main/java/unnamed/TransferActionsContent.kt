/*
 * Shows a 20dp gap, then a row of send and transfer buttons once the market balance data is
 * present, or two shimmer placeholders while it is not. Both branches give each child weight(1f),
 * so the two slots share the row width equally with 13dp between them.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun TransferActionsContent(
    uiState: MarketState,
    onSendClick: () -> Unit,
    onTransferClick: () -> Unit,
) {
    VerticalSpacer(20.dp)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(13.dp)
    ) {
        // All three of symbol, code and total balance must be non-null. If any one is null, the
        // row shows placeholders instead of buttons.
        if (uiState.currencySymbol != null && uiState.currencyCode != null && uiState.totalBalance != null) {
            renderLabeledText(
                icon = R.drawable.ic_arrow_up_right_2,
                onClick = onSendClick,
                label = UiText.Res(R.string.tickets_send, null),
                modifier = Modifier.weight(1f)
            )
            renderLabeledText(
                icon = R.drawable.ic_arrows_bidirectional, onClick = onTransferClick,
                label = UiText.Res(R.string.transaction_type_transfer, null),
                modifier = Modifier.weight(1f)
            )
        } else {
            // Two shimmer cards stand in for the two buttons, so the row keeps the same two-slot
            // layout while loading.
            repeat(2) {
                ShimmerCard(
                    modifier = Modifier.weight(1f),
                    height = 64,
                    cornerRadius = 16.dp
                )
            }
        }
    }
}
