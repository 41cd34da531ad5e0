package unnamed

/**
 * A spot order's state as the exchange names it. The open states come first: CANCELED and every
 * state declared after it are closed.
 */
enum class OrderStatus(val value: String) {
    ACTIVE("pending"),
    PARTIALLY_FILLED("partially_filled"),
    CANCELED("cancelled"),
    CANCELED_BY_STOP("cancelled_by_stop"),
    FILLED("filled");

    /** Whether anything of the order was executed: a partly or fully filled order. */
    val executed: Boolean
        get() = this == PARTIALLY_FILLED || this == FILLED

    companion object {
        fun fromValue(value: String?): OrderStatus? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
