package unnamed

/** A spot order's type as the exchange names it. */
enum class SpotOrderType(val value: String) {
    LIMIT("limit"),
    MARKET("market");

    companion object {
        fun fromValue(value: String?): SpotOrderType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
