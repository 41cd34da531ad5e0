/*
 * Loads one page of trade history for the view model's currently selected side and maps its items
 * to UI models.
 */
package unnamed

class HistoryPaginationCoroutine(
    private val repository: TradeHistoryUseCase,
    private val viewModel: OrderHistoryViewModel
) {
    suspend fun invokeSuspend(
        query: String?,
    ): PagingResult<TradeOrderUiModel> {
        // A null cursor starts from "1"; each request asks for 4 items.
        val requestCursor = query ?: "1"
        val side = viewModel.state.value.side

        val request = TradeHistoryRequestModel(
            pair = side,
            cursor = requestCursor,
            perPage = 4
        )
        // Errors pass through with their value; pages keep their metadata unchanged.
        return when (val differential = repository.load(request)) {
            is PagingResult.Error -> PagingResult.Error(differential.value)
            is PagingResult.Page -> PagingResult.Page(
                items = differential.items.map { it.toUiModel() },
                metadata = differential.metadata
            )
        }
    }
}
