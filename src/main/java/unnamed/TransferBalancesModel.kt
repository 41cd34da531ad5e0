/*
 * Pairs an account type with its balance, which is held as a string.
 */
package unnamed

data class TransferBalancesModel(
    val type: AccountType,
    val balance: String,
)
