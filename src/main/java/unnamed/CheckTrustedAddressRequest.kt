/*
 * Request body with an address, currency code and network code, sent under snake_case JSON keys
 * such as currency_code.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.checkTrustedAddress.CheckTrustedAddressRequest")
data class CheckTrustedAddressRequest(
    @SerialName("address") val address: String,
    @SerialName("currency_code") val currencyCode: String,
    @SerialName("network_code") val networkCode: String
)
