/*
 * Serializable response with an optional is_trusted flag, null when the field is absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.checkTrustedAddress.CheckTrustedAddressResult")
data class CheckTrustedAddressResult(
    @SerialName("is_trusted")
    val isTrusted: Boolean? = null,
)
