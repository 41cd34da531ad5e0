/*
 * Pairs an optional Double with an isBase flag. multiply and divide return a copy that keeps the
 * receiver's flag, or null when either value is missing or the divisor is 0.0.
 */
package unnamed

data class InputDouble(
    val value: Double?,
    val isBase: Boolean,
) {
    fun multiply(other: InputDouble?): InputDouble? {
        return if (value == null || other?.value == null) {
            null
        } else {
            copy(value = value * other.value)
        }
    }

    fun divide(other: InputDouble?): InputDouble? {
        return other?.value
            ?.takeIf { it != 0.0 }
            ?.let { divisor ->
                value?.let { dividend ->
                    copy(value = dividend / divisor)
                }
            }
    }
}
