package unnamed

/**
 * The badge of a hub entry: its text and its colour as a hex string; either may be missing.
 */
data class BatchInfo(
    val text: String? = null,
    val color: String? = null,
)
