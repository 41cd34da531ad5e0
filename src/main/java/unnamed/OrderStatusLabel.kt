package unnamed

import com.belvirel.bundle.R

/** The label of an order's state in the orders lists. */
fun statusLabel(status: OrderStatus): Int = when (status) {
    OrderStatus.ACTIVE -> R.string.spot_order_status_active
    OrderStatus.PARTIALLY_FILLED -> R.string.spot_order_status_partially_filled
    OrderStatus.CANCELED -> R.string.spot_order_status_canceled
    OrderStatus.CANCELED_BY_STOP -> R.string.spot_order_status_canceled_by_stop
    OrderStatus.FILLED -> R.string.spot_order_status_filled
}
