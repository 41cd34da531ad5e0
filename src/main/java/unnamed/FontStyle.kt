package unnamed

@JvmInline
value class FontStyle(
    val value: Int
) {

    override fun toString(): String {
        // 0 prints Normal and 1 prints Italic; every other value, negatives included, prints
        // Invalid.
        return when (value == 0) {
            true -> "Normal"
            else -> when (value == 1) {
                true -> "Italic"
                else -> "Invalid"
            }
        }
    }

}
