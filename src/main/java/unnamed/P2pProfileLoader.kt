package unnamed

class P2pProfileLoader(
    private val repository: ApiClient
) : PageFetcherContract<StakingTransactionsParams, StakingTransactionModel> {

    override suspend fun fetch(params: StakingTransactionsParams): PagingResult<StakingTransactionModel> {
        return when (val result = repository.fetchWithParams(params.userWalletUuid, params.cursor)) {
            is Result2.Failed -> PagingResult.Error(null)
            is Result2.Success -> {
                // A successful response with null data is reported as an error, the same as a
                // failed request.
                result.data?.let {
                    PagingResult.Page(it.items, it.paginate)
                } ?: PagingResult.Error(null)
            }
        }
    }
}
