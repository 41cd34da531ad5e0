package unnamed

/**
 * One page of an account's wallets: each account type asks its own list of the wallet API, with
 * the page's cursor and the search text.
 */
class AssetsUseCase(private val walletSource: ApiCaller) {

    suspend fun execute(query: AssetsQuery): PagingResult<WalletDto2> {
        val filter = query.filter
        val request = WalletsRequest(
            cursor = filter.cursor,
            search = filter.search,
            convertFrom = filter.convertFrom,
            isManualConvertAvailable = filter.isManualConvertAvailable,
            isPaymentAvailable = filter.isPaymentAvailable,
            isReceivable = filter.isReceivable,
            isStakeAvailable = filter.isStakeAvailable,
            isTransferable = filter.isTransferable,
            isWithdrawable = filter.isWithdrawable,
        )
        // This when has no else branch, so a new AccountType entry must be mapped here.
        val result: Result2<Any?, Any> = when (query.walletType) {
            AccountType.PERSONAL -> walletSource.syncByFilter(request)
            AccountType.BUSINESS -> walletSource.listByFilter(request)
            AccountType.P2P -> walletSource.countByFilter(request)
            AccountType.TRADE -> walletSource.deleteByFilter(request)
        }
        return when (result) {
            is Result2.Success -> {
                val page = when (val answer = result.data) {
                    is ProfileDto -> answer.data
                    is TradeWalletsResponse -> answer.data
                    else -> null
                }
                val paginate = page?.paginate
                PagingResult.Page(
                    items = page?.items.orEmpty(),
                    metadata = PaginateModel(
                        hasPages = paginate?.hasMorePages,
                        nextCursor = paginate?.nextCursor,
                        perPage = paginate?.perPage,
                        previousCursor = paginate?.previousPage,
                    ),
                )
            }
            is Result2.Failed -> PagingResult.Error(result.businessError?.toString())
        }
    }
}
