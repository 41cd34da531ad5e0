/*
 * Holds a wallet's balance, currency and rate details for display, with every field nullable and
 * defaulting to null.
 */
package unnamed

data class WalletUiModel4(
    val uuid: String? = null,
    val balance: String? = null,
    val currency: String? = null,
    val currencyDecimal: Int? = null,
    val currencyIconUrl: String? = null,
    val equivalentCurrencySymbol: String? = null,
    val rate: String? = null,
) {
    /**
     * Prints the label WalletUiModel rather than WalletUiModel4, with all seven fields in
     * declaration order.
     */
    override fun toString(): String =
        "WalletUiModel(uuid=$uuid, balance=$balance, currency=$currency, currencyDecimal=$currencyDecimal, " +
            "currencyIconUrl=$currencyIconUrl, equivalentCurrencySymbol=$equivalentCurrencySymbol, rate=$rate)"
}
