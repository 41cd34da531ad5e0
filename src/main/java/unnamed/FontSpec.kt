package unnamed

/**
 * The value of a form field as its state holds it (the merchants search text, a transaction's
 * fields, the coin listing form): what was typed, whether it passes the field's check, and the
 * error shown under it (null when the field is fine).
 */
data class FontSpec<T>(val value: T, val isValid: Boolean = true, val error: UiText? = null) {
    /** The typed value, as the merchants search reads it. */
    val text: T get() = value

    /** The same value with [error] shown under it (null clears it). */
    fun withError(error: UiText?): FontSpec<T> = copy(error = error)
}
