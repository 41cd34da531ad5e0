package unnamed

/**
 * A currency's type as the payment currency lists give it in type_key; the value is that key.
 */
enum class CurrencyKind(val value: String) {
    FIAT("fiat"),
    CRYPTOCURRENCY("crypto");

    companion object {
        /** The kind whose key this is; null for a missing or unknown key. */
        fun fromKey(key: String?): CurrencyKind? = entries.firstOrNull { it.value == key }
    }
}
