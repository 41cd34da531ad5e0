package unnamed

/**
 * The value of a form field as its state holds it (the merchants search text, a transaction's
 * fields).
 */
data class FontSpec<T>(val text: T)
