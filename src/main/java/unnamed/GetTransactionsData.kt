/*
 * Bundles a wallet type with the transactions request to run for it.
 */
package unnamed

data class GetTransactionsData(
    val domain: WalletType,
    val request: WalletTransactionsRequest
)
