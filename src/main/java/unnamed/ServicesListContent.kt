/*
 * Builds a composable lambda that draws the turnover chart, turning each statistics item into a
 * color and percentage spec; the chart shows no data when the total amount is null.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastMap

internal fun ServicesListContent(model: PaymentsScreenState): @Composable () -> Unit = {
    TurnoverChart(
        specs = model.statisticsItems.fastMap { item ->
            TurnoverSpecs(
                color = item.color,
                percentage = item.percentage
            )
        },
        maxSize = 40.dp,
        thickness = 5.dp,
        showNoData = model.turnoverTotalAmount == null,
    )
}
