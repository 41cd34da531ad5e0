package unnamed

import androidx.annotation.StringRes
import com.belvirel.bundle.R

/** The spot screen's pages, in page order: the order form, then the chart. */
enum class TradeTab(@StringRes val label: Int) {
    TRADE(R.string.spot_trade),
    CHART(R.string.spot_chart),
}
