package unnamed

class HistoryPaginationCoroutine(
    private val repository: TradeHistoryRepository,
    private val viewModel: OrderHistoryViewModel
) {
    suspend fun invokeSuspend(
        query: String?,
    ): PagingResult<TradeOrderModel> {
        // A null query asks for the first page, cursor "1".
        val requestCursor = query ?: "1"
        val side = viewModel.store.state.value.side

        val request = TradeHistoryRequestModel(
            side = side,
            cursor = requestCursor,
            perPage = 4
        )
        // Errors keep their value; page items are mapped while paging metadata passes through
        // unchanged.
        return when (val differential = repository.fetchPage(request)) {
            is PagingResult.Error -> PagingResult.Error(differential.value)
            is PagingResult.Page -> PagingResult.Page(
                items = differential.items.map { it.toTradeOrderModel() },
                metadata = differential.metadata
            )
        }
    }
}
