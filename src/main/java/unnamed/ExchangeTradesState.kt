package unnamed

internal data class ExchangeTradesState(
    val currentPair: String? = null,
    val lastTrades: List<TradeUpdate>? = null,
) {
    /**
     * Prints as "State(...)". Both fields stay null until they are set.
     */
    override fun toString(): String =
        "State(currentPair=$currentPair, lastTrades=$lastTrades)"
}
