/*
 * Serializable response with an optional state and ReceiveWalletInfoModel result; each defaults to
 * null when absent from the input.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.walletAddress.RecreateWalletAddressResponse")
data class RecreateWalletAddressResponse(
    val state: String? = null,
    val result: ReceiveWalletInfoModel? = null,
)
