package unnamed

/** The side of a spot order: buying or selling the pair's base currency. */
enum class OrderSide {
    BUY,
    SELL,
}
