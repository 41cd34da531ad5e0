package unnamed

/** Which sides the order book shows: both, bids only or asks only. */
enum class DisplayMode {
    Default,
    Bid,
    Ask,
}
