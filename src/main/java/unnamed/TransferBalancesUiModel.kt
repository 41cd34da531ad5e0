/*
 * Pairs an account type with its balance, held as a String for the UI.
 */
package unnamed

data class TransferBalancesUiModel(
    val type: AccountType,
    val balance: String,
)
