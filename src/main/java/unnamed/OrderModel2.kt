package unnamed

/** A change of one of the user's spot orders. */
data class OrderModel2(val order: TradeOrderModel?)
