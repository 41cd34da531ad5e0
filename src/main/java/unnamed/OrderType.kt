package unnamed

/** The kind of spot order the buy/sell form places; NONE is the form before a kind is chosen. */
enum class OrderType {
    LIMIT,
    MARKET,
    NONE,
}
