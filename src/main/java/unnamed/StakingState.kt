package unnamed

/**
 * A staked coin's transaction as its details screen shows it: the [transaction], its coin
 * ([currencyCode]) and the coin's personal wallet ([userWalletUuid], which an unstake names);
 * [isLoading] while its reward is being claimed.
 */
data class StakingState(
    val transaction: StakingTransactionUiModel? = null,
    val currencyCode: String? = null,
    val userWalletUuid: String? = null,
    val isLoading: Boolean = false,
)
