/*
 * Serializable request body with an optional address, currency code and network; currencyCode uses
 * the serial name currency_code.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddWhitelistManagementAddressRequest(
    val address: String? = null,
    @SerialName("currency_code")
    val currencyCode: String? = null,
    val network: String? = null,
)
