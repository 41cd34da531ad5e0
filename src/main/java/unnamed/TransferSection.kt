/*
 * Lays out a transfer area: a row of two equal-width actions, send then transfer, above a
 * full-width go-to-trade box. While isTransferFetching is true, the row shows two shimmer
 * placeholders, and the box is shimmer-wrapped with its click ignored.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun TransferSectionContent(modifier: Modifier, isTransferFetching: Boolean, onTransferClicked: () -> Unit, onSendClicked: () -> Unit, onGoToTradeClicked: () -> Unit) {
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(13.dp)) {
            if (isTransferFetching) {
                // Two placeholders, one per action button, so the row keeps its shape while
                // loading.
                for (i in 0 until 2) {
                    // Weight 1 with fill true gives each placeholder half the row width, matching
                    // the buttons that replace it.
                    ShimmerBoxDo(Modifier.weight(1.0f, true), 10, height = 24, horizontalPadding = 6, lines = 1, isAnimated = true)
                }
            } else {
                ComposableLabeledText(modifier = Modifier.weight(1.0f, true), iconResourceId = R.drawable.ic_arrow_up_right_2, label = StringValues.resourceValue(R.string.tickets_send), onClick = onSendClicked, isLoading = false)
                ComposableLabeledText(modifier = Modifier.weight(1.0f, true), iconResourceId = R.drawable.ic_arrows_bidirectional, label = StringValues.resourceValue(R.string.transaction_type_transfer), onClick = onTransferClicked, isLoading = false)
            }
        }
        Spacer(Modifier.height(12.dp))
        // The click lambda is remembered on both the callback and the fetching flag, so it is
        // rebuilt when either changes and never forwards a click while fetching.
        ComposeBoxWrapper(modifier = AnimatedShimmer(Modifier.fillMaxWidth(), isTransferFetching, 10),
            title = UiText.resource(R.string.components_trading_overview_go_to_trade),
            leadingIconId = R.drawable.ic_pulse,
            onClick = remember(onGoToTradeClicked, isTransferFetching) {
                { if (!isTransferFetching) onGoToTradeClicked() }
            })
    }
}
