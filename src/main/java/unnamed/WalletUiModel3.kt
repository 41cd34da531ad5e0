/*
 * Holds the display fields of a wallet; each field is nullable and defaults to null.
 */
package unnamed

data class WalletUiModel(
    val uuid: String? = null,
    val currency: String? = null,
    val currencyIconUrl: String? = null,
    val merchantUuid: String? = null
)
