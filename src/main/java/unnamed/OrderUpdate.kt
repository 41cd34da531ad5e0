package unnamed

/** A change of one of the user's spot orders. */
data class OrderUpdate(val order: TradeOrderModel?)
