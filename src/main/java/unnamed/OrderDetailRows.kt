package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

/**
 * The rows of an order's details sheet, in a fixed order: id, type, pair, rate, amount, side,
 * total, date, status and filled amount, then the executed time where the order executed. A
 * market buy without an amount shows its filled amount; a canceled order's rate shows as "0".
 */
@Composable
fun orderDetailRows(order: TradeOrderUiModel): List<DetailRow> {
    val side = order.side
    val amount = if (side != null && side.equals("buy", ignoreCase = true) &&
        order.type == SpotOrderType.MARKET && order.amount == null
    ) {
        order.filledAmount
    } else {
        order.amount
    }
    val typeRes = when (order.type) {
        SpotOrderType.MARKET -> R.string.trade_market
        SpotOrderType.LIMIT -> R.string.trade_limit
        null -> null
    }
    val status = order.state
    val shownRate = if (status != OrderStatus.CANCELED && status != OrderStatus.CANCELED_BY_STOP) order.rate ?: "" else null
    val rows = listOf(
        DetailRow(R.string.components_trading_order_detail_id, order.id ?: ""),
        DetailRow(R.string.components_trading_order_detail_type, stringResourceOrNull(typeRes)),
        DetailRow(R.string.components_trading_order_detail_pair, (order.symbol ?: "").replace("_", "/")),
        DetailRow(R.string.components_trading_order_detail_rate, shownRate ?: "0"),
        DetailRow(R.string.components_trading_order_detail_amount, amount ?: ""),
        DetailRow(R.string.components_trading_order_detail_side, StringUtils.capitalize(side ?: "")),
        DetailRow(R.string.components_trading_order_detail_total, order.total ?: ""),
        DetailRow(R.string.components_trading_order_detail_date, order.createdAt ?: ""),
        DetailRow(R.string.components_trading_order_detail_status, stringResourceOrNull(statusLabel(status))),
        DetailRow(R.string.components_trading_order_detail_filled_amount, order.filledAmount ?: ""),
    )
    return if (status.executed) {
        rows + DetailRow(R.string.components_trading_order_detail_executed, order.executed ?: "")
    } else {
        rows
    }
}
