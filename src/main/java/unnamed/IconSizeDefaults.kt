package unnamed

/**
 * Holds the default icon size, fixed at 16.
 */
object IconSizeDefaults {
    @JvmField
    val DEFAULT_SIZE: Float

    init {
        // Initialises SizeTokens before the size is assigned.
        val tokens: SizeToken = SizeTokens.DEFAULT
        DEFAULT_SIZE = 16f
    }
}
