/*
 * Loads one page of staking transactions per call. It requests the wallet's page at the given
 * cursor, maps each item to a model, and returns the page with its next cursor. A failed request
 * and a success without a result body both yield an error with no cause.
 */
package unnamed

class P2pProfileLoader(
    private val repository: ApiClient
) : PageFetcherContract<StakingTransactionsParams, StakingTransactionModel> {

    override suspend fun fetch(params: StakingTransactionsParams): PagingResult<StakingTransactionModel> {
        // A null cursor is sent as an empty string.
        return when (val result = repository.fetchWithParams(params.userWalletUuid, params.cursor.orEmpty())) {
            is Result2.Failed -> PagingResult.Error(null)
            is Result2.Success -> {
                result.data?.result?.let { page ->
                    PagingResult.Page(
                        page.items.map {
                            // The status goes through StakingTransactionStatus.fromValue; the
                            // other fields are copied as they are.
                            StakingTransactionModel(
                                uuId = it.uuid,
                                amount = it.amount,
                                date = it.date,
                                launch = it.launch,
                                unstakingAvailableDate = it.unstakingAvailableDate,
                                canUnstake = it.canUnstake,
                                isRewardClaimAvailable = it.isRewardClaimAvailable,
                                status = StakingTransactionStatus.fromValue(it.status),
                                rewardBurnsOnEarlyUnstake = it.rewardBurnsOnEarlyUnstake,
                            )
                        },
                        PaginateModel(nextCursor = page.paginateDto.nextCursor),
                    )
                } ?: PagingResult.Error(null)
            }
        }
    }
}
