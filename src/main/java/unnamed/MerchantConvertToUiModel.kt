/*
 * UI model for one convert target currency; every field except currencyCode may be null.
 */
package unnamed

data class MerchantConvertToUiModel(
    val currencyCode: String,
    val rate: String?,
    val commission: String?,
    val status: ProjectStatus?,
    val iconUrl: String?
)
