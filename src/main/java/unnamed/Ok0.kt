package unnamed

/**
 * value may be null. Equality compares it like any data class field.
 */
@v81
data class DeepLink(@JvmField val value: String?)
