/*
 * Wallet display data whose fields are all nullable and default to null, with a custom `toString`.
 */
package unnamed

data class WalletUiModel2(
    val uuid: String? = null,
    val currency: String? = null,
    val currencyIconUrl: String? = null
) {
    override fun toString(): String =
        "WalletUiModel(uuid=$uuid, currency=$currency, currencyIconUrl=$currencyIconUrl)"
}
