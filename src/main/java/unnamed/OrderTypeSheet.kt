/*
 * Renders a title and then one clickable row per order type, in list order. Each row has a radio
 * button that is selected when its type equals selectedType. Clicking the row or its radio button
 * calls onTypeSelected with that type. Nothing here stores the choice, so the selection only moves
 * once the caller passes a new selectedType.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun OrderTypeSheet(
    orderTypes: List<OrderType>,
    selectedType: OrderType,
    onTypeSelected: (OrderType) -> Unit,
) {
    Column {
        Text(
            text = stringResource(R.string.spot_depth_of_market_bottom_sheet_display),
            modifier = Modifier.padding(horizontal = Dimens.contentPadding).padding(bottom = 8.dp),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.title,
        )
        // Duplicate entries give duplicate rows, and every copy equal to selectedType shows as
        // selected.
        for (type in orderTypes) {
            val label = when (type) {
                OrderType.LIMIT -> stringResource(R.string.trade_limit)
                OrderType.MARKET -> stringResource(R.string.trade_market)
                // NONE still gets a row and a radio button, just with an empty label.
                OrderType.NONE -> ""
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onTypeSelected(type) }
                    .padding(Dimens.contentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The radio button repeats the row's click handler, so a tap on either reports the
                // same type.
                RadioButton(selected = type == selectedType, onClick = { onTypeSelected(type) })
                Text(text = label, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
            }
        }
    }
}
