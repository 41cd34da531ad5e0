package unnamed

/** A spot order's type as the exchange names it. */
enum class OrderType2(val value: String) {
    LIMIT("limit"),
    MARKET("market");

    companion object {
        fun fromValue(value: String?): OrderType2? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
