/*
 * Serializable wrapper for a nullable currency info result, stored under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.general.MerchantPaymentsCurrenciesInfoResponse")
data class MerchantPaymentsCurrenciesInfoResponse(
    val result: CurrencyInfoResult?
)
