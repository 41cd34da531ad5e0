/*
 * Holds a currency code, network code, merchant id and an enabled flag.
 */
package unnamed

data class SwitchMerchantCoinSettingsPaymentsUseCaseData(
val currencyCode: String,
val isEnabled: Boolean,
val merchantId: String,
val networkCode: String,
)
