package unnamed

/**
 * Defaults give the initial state: not loading, no error, no details and no payout task.
 */
data class State(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val uuid: String = "",
    val detailsItems: List<DetailItem> = emptyList(),
    val payoutTaskModel: PayoutTaskModel? = null
)
