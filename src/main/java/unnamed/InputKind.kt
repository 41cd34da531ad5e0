/*
 * Wraps an int mode; toString names 0 and 1, and anything else is Unknown.
 */
package unnamed

@JvmInline
value class InputKind(  val mode: Int   ) {
    override fun toString(): String = when (mode) {
        0 -> "Picker"
        1 -> "Input"
        else -> "Unknown"
    }
}
