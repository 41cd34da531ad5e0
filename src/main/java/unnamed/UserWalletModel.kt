/*
 * Wallet summary in which every field except walletType is nullable, the balance equivalents are
 * strings, and walletType defaults to PERSONAL.
 */
package unnamed

data class UserWalletModel(
    val isUserWalletsExists: Boolean? = null,
    val payoutFreezeTimeout: String? = null,
    val stakingBalanceEquivalent: String? = null,
    val walletBalanceEquivalent: String? = null,
    val tradingBalanceEquivalent: String? = null,
    val percentOfTotal: Double? = null,
    val walletType: AccountType = AccountType.PERSONAL
)
