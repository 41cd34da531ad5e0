package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The spot screen's chart page: the pair's last trades (the first commit's chart page has them in
 * its order book panel, beside the book), then buy and sell buttons for the base currency of
 * [symbol] ("BTC_USDT" gives "BTC"); [onFirst] buys, [onSecond] sells.
 */
@Composable
fun ChartTab(
    tabsNavigator: SpotTabsNavigator,
    symbol: String?,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
) {
    val base = symbol?.substringBefore("_") ?: ""
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxWidth().weight(1f).padding(horizontal = HorizontalPadding)) {
            LastTradesScreen()
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HorizontalPadding, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            AppButton(
                modifier = Modifier.weight(1f),
                text = UiText.resource(R.string.spot_chart_buy).combineWith(UiText.Str(" $base")),
                style = ButtonStyle.Colored(12, LocalAppColors.current.buy, LocalAppColors.current.buttonContent),
                onClick = onFirst,
            )
            AppButton(
                modifier = Modifier.weight(1f),
                text = UiText.resource(R.string.spot_chart_sell).combineWith(UiText.Str(" $base")),
                style = ButtonStyle.Colored(12, LocalAppColors.current.sell, LocalAppColors.current.buttonContent),
                onClick = onSecond,
            )
        }
    }
}
