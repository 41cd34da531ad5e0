/*
 * Lays out the payout screen: a divider, then a background column holding a row that splits its
 * width 60/40 between an order entry panel and an order book panel, with a footer below. The
 * caller supplies the selected side and loading flag, and the entry panel reports new sides
 * through onSideSelected.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun PayoutTasksScreen(
    state: FooterState,
    selectedSide: OrderSide,
    loading: Boolean,
    onSideSelected: (OrderSide) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        AppDivider(color = LocalAppColors.current.dividerColor)

        Column(
            modifier = Modifier
                .background(color = LocalAppColors.current.backgroundColor, shape = RectangleShape)
                .insetsPadding(screenInsets())
                .fillMaxSize()
        ) {
            // IntrinsicSize.Max sizes the row to the taller panel's maximum intrinsic height, so
            // both panels share one height.
            Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max)) {
                OrderEntryPanel(
                    Modifier.weight(0.6f),
                    null,
                    selectedSide,
                    loading,
                    onSideSelected
                )

                OrderBookPanel(Modifier.weight(0.4f), null)
            }

            Footer(state)
        }
    }
}
