/*
 * Immutable integer insets for four sides; data class equality compares all four values.
 */
package unnamed

data class InsetsValues(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
)
