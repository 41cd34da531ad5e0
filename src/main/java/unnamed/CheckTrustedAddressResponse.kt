/*
 * Serializable response of a trusted-address check, holding a numeric state and an optional
 * result, both null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.checkTrustedAddress.CheckTrustedAddressResponse")
data class CheckTrustedAddressResponse(
    @SerialName("state") val state: Int? = null,
    @SerialName("result") val result: CheckTrustedAddressResult? = null,
)
