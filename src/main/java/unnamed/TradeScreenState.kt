package unnamed

/**
 * The spot screen's header: the pair the trade socket is on ([pair], with its day figures from the
 * ticker list), the markets the pair sheet offers, and whether the details row is open.
 */
data class TradeScreenState(
    val pair: Market? = null,
    val markets: List<Market> = emptyList(),
    val subtitle: String? = null,
    val isExpanded: Boolean = false,
)
