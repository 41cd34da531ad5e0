/*
 * Lays out the coin parameters list inside a parent column. A scrolling column fills the remaining
 * height and shows the commission items section followed by the periods section, each given its
 * own callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function1

@Composable
fun ColumnScope.CoinParamsList(
    commissionItems: ArrayList<CoinParamsScreenListItem>,
    periodsItems: List<CoinParamsScreenListItem?>,
    onDeleteCommissionClicked: Function1<CoinParamsScreenListItem, Unit>,
    onPeriodClicked: Function1<CoinParamsScreenListItem, Unit>,
    onAddCommissionClicked: Function1<CoinParamsScreenListItem, Unit>,
) {
    // weight(1f) gives this column the height left in the parent after unweighted siblings. The
    // scroll modifier follows it, so content taller than that share scrolls.
    Column(
        modifier = Modifier
            .padding(top = Dimens.SmallSpacing)
            .weight(weight = 1f)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Ao.c,
        horizontalAlignment = wb.a.m,
    ) {
        CommissionItemsSection(commissionItems, onPeriodClicked)
        PeriodItemsSection(periodsItems, onAddCommissionClicked, onDeleteCommissionClicked)
    }
}
