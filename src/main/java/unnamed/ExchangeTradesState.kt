/*
 * Holds the selected pair and recent trades; toString labels it State.
 */
package unnamed

data class ExchangeTradesState(
    val currentPair: String? = null,
    val lastTrades: List<SocketMessage.TradeSocketMessageUpdateModel>? = null,
) {
    override fun toString(): String =
        "State(currentPair=$currentPair, lastTrades=$lastTrades)"
}
