package unnamed

/**
 * Defaults are zero accuracies, an empty merchantUuid and not loading.
 */
data class State(
    val initialAccuracy: Double = 0.0,
    val accuracy: Double = 0.0,
    val merchantUuid: String = "",
    val isLoading: Boolean = false,
)
