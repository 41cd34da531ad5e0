/*
 * Serializable response that pairs an integer state with a merchant result, stored under a fixed
 * serial name that does not depend on the package.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.general.MerchantGeneralSettingsResponse")
data class MerchantGeneralSettingsResponse(
    val state: Int,
    val result: MerchantResult,
)
