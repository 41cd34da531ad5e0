package unnamed

/**
 * The codes typed in a confirmation dialog, one entry per confirmation.
 */
data class CheckCodeTypes(
    val list: List<BatchItem>,
)
