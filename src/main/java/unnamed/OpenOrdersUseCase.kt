package unnamed

/** A page of the user's open spot orders; [TradeHistoryRequestModel.cursor] is the page asked for. */
class OpenOrdersUseCase(private val repository: ExchangeOrderSource) {

    suspend fun load(request: TradeHistoryRequestModel): PagingResult<TradeOrderModel> =
        when (val result = repository.getPendingOrders(request.cursor, request.perPage, request.pair)) {
            is Result2.Success -> ordersPage(result.data.items, result.data.paginateDto)
            is Result2.Failed -> PagingResult.Error(result.bError)
        }
}
