package unnamed

import androidx.annotation.StringRes
import com.belvirel.bundle.R

/** The tabs of the convert history: closed orders and open limit orders; [label] is the tab's title. */
enum class HistoryType(@StringRes val label: Int) {
    ORDER_HISTORY(R.string.convert_history_order_history),
    OPEN_ORDERS(R.string.convert_history_open_orders),
}
