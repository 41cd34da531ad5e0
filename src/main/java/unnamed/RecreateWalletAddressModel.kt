/*
 * Address details for a recreated wallet; every field is optional and defaults to null.
 */
package unnamed

data class RecreateWalletAddressModel(
    val address: String? = null,
    val network: String? = null,
    val currency: String? = null,
    val currencyIcon: String? = null,
)
