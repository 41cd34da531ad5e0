/*
 * Wraps an Int keyboard type code as an inline value class; toString names codes 0 through 9 and
 * reports any other value as Invalid.
 */
package unnamed

@JvmInline
value class KeyboardType(
    val value: Int,
) {
    override fun toString(): String {
        return when (value) {
            0 -> "Unspecified"
            1 -> "Text"
            2 -> "Ascii"
            3 -> "Number"
            4 -> "Phone"
            5 -> "Uri"
            6 -> "Email"
            7 -> "Password"
            8 -> "NumberPassword"
            9 -> "Decimal"
            else -> "Invalid"
        }
    }
}
