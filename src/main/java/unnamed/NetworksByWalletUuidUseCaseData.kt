package unnamed

/** The wallet [uuid] of the [walletType] account, the operation, and (for a currency's networks) its code. */
data class NetworksByWalletUuidUseCaseData(
    val uuid: String?,
    val walletType: AccountType?,
    val networkType: OperationType?,
    val currency: String?,
)
