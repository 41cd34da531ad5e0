/*
 * Draws a two-row wallet panel: trading and staked balances first, then receive, send and more
 * actions, each child weighted equally. While isLoading is true, both rows show shimmer cards
 * sized like the content they replace, and the 20dp spacer between rows stays in either state.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

object BalanceActionsSection {
    @Composable
    fun renderBalanceActions(
        balanceActions: Modifier,
        tradingBalance: String?,
        stakedBalance: String?,
        currencySymbol: String?,
        isLoading: Boolean,
        onTradingClickCallback: ()->Unit,
        onStakedClickCallback: ()->Unit,
        onReceiveCallback: ()->Unit,
        onSendCallback: ()->Unit,
        onMoreCallback: ()->Unit
    ) {
        // The caller's modifier goes only on the outer column; both rows always fill its width.
        Column(
            modifier = balanceActions
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(13.dp)
            ) {
                // Two shimmer cards stand in for the two balance labels; height is passed as a
                // plain number, not dp.
                if (isLoading) {
                    for (i in 0 until 2) {
                        ShimmerCard(Modifier.weight(1f), height = 40, cornerRadius = 8.dp)
                    }
                } else if (tradingBalance != null && stakedBalance != null && currencySymbol != null) {
                    BalanceLabel(
                        modifier = Modifier.weight(1f),
                        label = UiText.resource(R.string.ui_label_trading),
                        balance = StringUtils.formatPrice(currencySymbol, tradingBalance),
                        onClick = onTradingClickCallback
                    )
                    BalanceLabel(
                        modifier = Modifier.weight(1f),
                        label = UiText.resource(R.string.ui_label_staked),
                        balance = StringUtils.formatPrice(currencySymbol, stakedBalance),
                        onClick = onStakedClickCallback
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(13.dp)
            ) {
                if (isLoading) {
                    // Three placeholders, taller than the balance ones, match the three action
                    // buttons.
                    for (i in 0 until 3) {
                        val itemModifier = Modifier.weight(1f)
                        ShimmerCard(itemModifier, height = 64, cornerRadius = 8.dp)
                    }
                } else {
                    // Weights of 1f split the width left after the two 13dp gaps: a 339dp row
                    // gives each button (339 - 26) / 3, about 104.3dp.
                    renderLabeledText(
                        icon = R.drawable.ic_arrow_down_left,
                        onClick = onReceiveCallback,
                        label = UiText.resource(R.string.components_control_main_receive),
                        modifier = Modifier.weight(1f),
                    )
                    renderLabeledText(
                        icon = R.drawable.ic_arrow_up_right_2,
                        onClick = onSendCallback,
                        label = UiText.resource(R.string.tickets_send),
                        modifier = Modifier.weight(1f),
                    )
                    renderLabeledText(
                        icon = R.drawable.ic_menu,
                        onClick = onMoreCallback,
                        label = UiText.resource(R.string.more),
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}
