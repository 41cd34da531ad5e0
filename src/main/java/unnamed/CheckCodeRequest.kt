package unnamed

/** The codes entered for a transfer's confirmation. */
data class CheckCodeRequest(
    val codes: List<BatchItem>,
)
