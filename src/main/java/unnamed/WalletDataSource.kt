package unnamed

/**
 * Spot orders: [fetchWallet] places a limit order and [fetchByRequest] a market order, each
 * giving the new order's id; [fetchAll] gives the market list.
 */
interface WalletDataSource {

    suspend fun fetchWallet(params: CreateLimitOrderRequest): Result2<String, String>

    suspend fun fetchAll(): Result2<MarketExchangeModel, String>

    suspend fun fetchByRequest(request: CreateMarketOrderRequest): Result2<String, String>

}
