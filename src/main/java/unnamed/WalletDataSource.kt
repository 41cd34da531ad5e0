package unnamed

/**
 * Every method returns Any, so callers must cast results to the type they expect.
 */
interface WalletDataSource {

    suspend fun fetchWallet(params: WalletParams): Any

    suspend fun fetchAll(): Any

    suspend fun fetchByRequest(request: FetchRequest): Any

}
