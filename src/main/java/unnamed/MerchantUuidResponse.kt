/*
 * Serializable data holder whose single uuid field may be null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.MerchantUuidResponse")
data class MerchantUuidResponse(val uuid: String?)
