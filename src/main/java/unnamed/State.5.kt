package unnamed

/**
 * Defaults describe an empty, idle form with no errors shown.
 */
data class State(
    val titleText: String = "",
    val descriptionText: String = "",
    val imageSizeError: Boolean = false,
    val isLoading: Boolean = false,
    val titleLimitError: Boolean = false,
)
