/*
 * Wallet row keyed by walletId's text by default, which is "null" when walletId is null.
 */
package unnamed

data class SingleSecureWalletUiModel(
    val currencyName: String? = null,
    val currencyUrl: String? = null,
    val walletHash: String? = null,
    val walletId: String? = null,
    override val key: String = walletId.toString()
) : KeyedItem
