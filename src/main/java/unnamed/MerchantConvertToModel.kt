/*
 * Holds one target currency's code, enabled flag, and optional rate, commission, status and icon.
 */
package unnamed

data class MerchantConvertToModel(
    val currencyCode: String,
    val isEnabled: Boolean,
    val rate: String?,
    val commission: String?,
    val status: ProjectStatus?,
    val iconUrl: String?
)
