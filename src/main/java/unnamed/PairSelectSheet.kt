/*
 * Lists the ticker markets as tappable rows inside a sheet; a tap sends the market to the view
 * model and closes the sheet.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The markets of the ticker list; the one tapped becomes the spot screen's pair. */
@Composable
fun PairSelectSheet(viewModel: TradeScreenViewModel, state: TradeScreenState) {
    // The controller of the sheet hosting this content.
    val sheet = LocalSheetController.current
    LazyColumn {
        // Rows keyed by position; symbols show '_' as '/', so BTC_USDT reads BTC/USDT, and a null
        // symbol is blank.
        items(state.markets) { market ->
            Text(
                text = market.symbol?.replace("_", "/") ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Sets the pair first; the sheet closes after.
                        viewModel.onAction(ViewAction.SetPair(market))
                        sheet.close()
                    }
                    .padding(horizontal = ScreenPadding, vertical = 12.dp),
                color = LocalAppColors.current.primary,
                style = TypographySet.current.bodySmall,
            )
        }
    }
}
