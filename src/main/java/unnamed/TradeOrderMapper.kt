package unnamed

/**
 * An order as the exchange sends it, for the orders lists. An unknown status counts as ACTIVE;
 * the rate falls back from the average filled price to the order's price, and the total from the
 * value to the filled value.
 */
fun TradeOrderDto.toModel(): TradeOrderModel {
    val status = OrderStatus.fromValue(state) ?: OrderStatus.ACTIVE
    return TradeOrderModel(
        id = id,
        type = OrderType2.fromValue(type),
        symbol = pair,
        rate = rate ?: price,
        amount = amount,
        side = side,
        total = value ?: filledValue,
        state = status,
        createdAt = date,
        filledAmount = filledAmount,
        executed = finishedAt,
        isCompleted = isCompleted ?: (status.ordinal >= OrderStatus.CANCELED.ordinal),
    )
}

fun TradeOrderModel.toUiModel(): TradeOrderUiModel = TradeOrderUiModel(
    id = id,
    type = type,
    symbol = symbol,
    rate = rate,
    amount = amount,
    side = side,
    total = total,
    state = state,
    createdAt = createdAt,
    filledAmount = filledAmount,
    executed = executed,
    isCompleted = isCompleted,
)
