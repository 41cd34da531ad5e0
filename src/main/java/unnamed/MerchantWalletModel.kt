package unnamed

/**
 * The business (merchant) account's part of the overview; every value is optional.
 */
data class MerchantWalletModel(
    val merchantBalanceEquivalent: String? = null,
    val percentOfTotal: Double? = null,
    val walletType: AccountType = AccountType.BUSINESS,
)
