package unnamed

/** The orders the spot market list can be sorted in: by market name, volume, price or 24h change, each way. */
enum class SortOrder {
    MARKET_ASC,
    MARKET_DESC,
    VOLUME_ASC,
    VOLUME_DESC,
    PRICE_ASC,
    PRICE_DESC,
    CHANGE_ASC,
    CHANGE_DESC,
}
