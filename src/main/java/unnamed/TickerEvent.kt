package unnamed

/** A "ticker" event of the trade socket: symbol, event name and time, and the figures. */
data class TickerEvent(
    val s: String?,
    val e: String?,
    val E: Long?,
    val data: TickerData?,
)
