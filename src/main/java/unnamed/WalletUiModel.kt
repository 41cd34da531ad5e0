/*
 * Holds a currency and its icon URL for display, both optional and null by default.
 */
package unnamed

data class WalletUiModel(
    val currency: String? = null,
    val currencyIconUrl: String? = null,
)
