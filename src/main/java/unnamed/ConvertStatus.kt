package unnamed

/** Status of a convert order; [value] is the server's spelling. */
enum class ConvertStatus(val value: String) {
    ACTIVE("active"),
    COMPLETED("completed"),
    CANCELLED("cancelled"),
    FAILED("failed"),
    EXPIRED("expired"),
    PARTIALLY_COMPLETED("partially_completed");

    companion object {
        /** The status spelled [value] (any case), or null for an unknown one. */
        fun fromValue(value: String): ConvertStatus? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
