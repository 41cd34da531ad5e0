package unnamed

/** A page of the user's closed spot orders; [TradeHistoryRequestModel.cursor] is the page asked for. */
class TradeHistoryUseCase(private val repository: ExchangeOrderSource) {

    suspend fun load(request: TradeHistoryRequestModel): PagingResult<TradeOrderModel> =
        when (val result = repository.getOrderHistory(request.cursor, request.perPage, request.pair)) {
            is Result2.Success -> ordersPage(result.data.items, result.data.paginateDto)
            is Result2.Failed -> PagingResult.Error(result.bError)
        }
}

/** A page of orders, open or closed, as the orders pager takes it. */
internal fun ordersPage(items: List<TradeOrderDto>?, paginate: PaginateDto?): PagingResult<TradeOrderModel> =
    PagingResult.Page(
        items = items.orEmpty().map { it.toModel() },
        metadata = PaginateModel(
            hasPages = paginate?.hasMorePages,
            nextCursor = paginate?.nextCursor,
            perPage = paginate?.perPage,
        ),
    )
