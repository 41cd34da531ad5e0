package unnamed

/** A page of the user's open spot orders; [TradeHistoryRequestModel.cursor] is the page asked for. */
class OpenOrdersUseCase(private val repository: ExchangeOrderSource) {

    suspend fun load(request: TradeHistoryRequestModel): PagingResult<TradeOrderModel> =
        when (val result = repository.getPendingOrders(request.cursor, request.perPage, request.pair)) {
            is Result2.Success -> PagingResult.Page(
                items = result.data.items.orEmpty().map { it.toModel() },
                metadata = PaginateModel(
                    hasPages = result.data.paginateDto?.hasMorePages,
                    nextCursor = result.data.paginateDto?.nextCursor,
                    perPage = result.data.paginateDto?.perPage,
                ),
            )
            is Result2.Failed -> PagingResult.Error(result.bError)
        }
}
