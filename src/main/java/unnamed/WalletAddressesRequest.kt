/*
 * A serializable request body with an optional uuid and network, where each is null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.walletAddress.WalletAddressesRequest")
data class WalletAddressesRequest(
    val uuid: String? = null,
    val network: String? = null,
)
