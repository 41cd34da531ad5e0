package unnamed

/** The wallets of the [walletType] account, one page as [filter] says. */
data class AssetsQuery(
    val walletType: AccountType,
    val filter: AssetsFilter,
)
