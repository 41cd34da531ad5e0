/*
 * Shows recent trades. A screen collects trade state from a view model, and the content draws a
 * header whose labels carry the pair's two parts. Below it comes one row per trade, or a centered
 * spinner while the list is null. Header and rows use the same 0.4, 0.45 and 0.15 weights, so the
 * price, amount and time columns line up.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
fun TradeRow(
    isFirst: Boolean,
    isLast: Boolean,
    price: String,
    quantity: String,
    createdAt: String,
    direction: String,
) {
    // Only the inner edges get 2.dp, so the first and last rows sit flush with the list bounds.
    val topPadding = if (isFirst) 0.dp else 2.dp
    val bottomPadding = if (isLast) 0.dp else 2.dp
    val cColors = ThemeHost.colors
    val selectStyle = ThemeHost.typography.selectStyle
    // Any direction other than "sell", including an empty one from missing data, is drawn in the
    // buy color.
    val priceColor = when (direction) {
        "sell" -> cColors.sellColor
        else -> cColors.buyColor
    }

    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(top = topPadding, bottom = bottomPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The price is truncated and then grouped by thousands; the quantity below is only
        // truncated.
        val formattedPrice = price.truncateDecimal().formatThousands()
        Text(
            text = formattedPrice,
            color = priceColor,
            style = selectStyle,
            textAlign = TextAlign.Start,
            modifier = Modifier.weight(.4f)
        )
        val formattedQuantity = quantity.truncateDecimal()
        Text(
            text = formattedQuantity,
            color = cColors.secondaryColor,
            style = selectStyle,
            textAlign = TextAlign.Start,
            modifier = Modifier.weight(.45f)
        )
        Text(
            text = createdAt,
            color = cColors.secondaryColor,
            style = selectStyle,
            textAlign = TextAlign.Start,
            modifier = Modifier.weight(.15f)
        )
    }
}

@Composable
fun LastTradesContent(
    state: ExchangeTradesState
) {
    val cColors = ThemeHost.colors
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(cColors.backgroundColor, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val capsStyle = ThemeHost.typography.selectStyle
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // For a pair like "AAA_BBB", split gives ["AAA", "BBB"]. The price label gets "BBB"
            // and the amount label gets "AAA". A null pair passes null as the argument.
            val priceText = stringResourceWithArgs(
                R.string.spot_chart_last_trades_price,
                state.currentPair?.split("_")?.last()
            )
            Text(
                text = priceText,
                color = cColors.captionColor,
                style = capsStyle,
                textAlign = TextAlign.Start,
                modifier = Modifier.weight(.4f),
                maxLines = 1
            )
            val amountText = stringResourceWithArgs(
                R.string.spot_chart_last_trades_amount,
                state.currentPair?.split("_")?.first()
            )
            Text(
                text = amountText,
                color = cColors.captionColor,
                style = capsStyle,
                textAlign = TextAlign.Start,
                modifier = Modifier.weight(.45f),
                maxLines = 1
            )
            val timeText = stringResource(R.string.spot_chart_last_trades_time)
            Text(
                text = timeText,
                color = cColors.captionColor,
                style = capsStyle,
                textAlign = TextAlign.Start,
                modifier = Modifier.weight(.15f),
                maxLines = 1
            )
        }
        val trades = state.lastTrades
        // A null list means nothing has arrived yet. An empty list draws no rows and no spinner.
        if (trades != null) {
            // Missing data fields become empty strings, so a row still renders, with blank text.
            trades.forEachIndexed { index: Int, tradeData: SocketMessage.TradeSocketMessageUpdateModel ->
                TradeRow(
                    isFirst = index == 0,
                    isLast = index == trades.lastIndex,
                    price = tradeData.data?.price?.normalizeDecimal().orEmpty(),
                    quantity = tradeData.data?.quantity?.normalizeDecimal().orEmpty(),
                    createdAt = tradeData.data?.createdAt.orEmpty(),
                    direction = tradeData.data?.direction.orEmpty()
                )
            }
        } else {
            // Loading indicator while no trades have arrived yet
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = cColors.indicatorColor
                )
            }
        }
    }
}

@Composable
fun LastTradesScreen() {
    // Hilt provides the view model from the current ViewModelStoreOwner, so the same instance
    // survives recomposition.
    val exchangeTradesViewModel: ExchangeTradesViewModel = hiltViewModel()
    // The screen recomposes with each new state the view model emits.
    val state by exchangeTradesViewModel.state.collectAsState()
    LastTradesContent(state)
}
