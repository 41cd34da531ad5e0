package unnamed

/**
 * An order as the exchange sends it, for the orders lists, with the fallbacks of
 * MarketMessageMapper.toDomainOrder (which calls this one): an unknown
 * type is LIMIT and an unknown status ACTIVE; the rate is the price, else the average filled
 * price, else the deal's price, else "0"; a closed market order's total is what it filled.
 */
fun TradeOrderDto.toModel(): TradeOrderModel {
    val status = OrderStatus.fromValue(state)
    val isStatusClosedOrInactive = status != null && status.ordinal >= OrderStatus.CANCELED.ordinal
    val orderType = SpotOrderType.fromValue(type)
    return TradeOrderModel(
        id = id,
        type = orderType ?: SpotOrderType.LIMIT,
        symbol = pair,
        rate = price ?: rate ?: dealDto?.price ?: "0",
        amount = amount,
        side = side,
        total = if (orderType == SpotOrderType.MARKET && isStatusClosedOrInactive) filledValue else value,
        state = status ?: OrderStatus.ACTIVE,
        createdAt = date,
        filledAmount = filledAmount,
        executed = finishedAt,
        isCompleted = isCompleted,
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
