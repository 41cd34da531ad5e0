package unnamed

/** One page of a wallet's staking transactions (v2/staking/transactions/list): from [cursor], null for the first. */
data class StakingTransactionsParams(
    val cursor: String?,
    val userWalletUuid: String,
)
