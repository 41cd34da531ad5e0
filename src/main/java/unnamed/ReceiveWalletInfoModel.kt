package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A receiving wallet address and the network it is on.
 */
@Serializable
data class ReceiveWalletInfoModel(
    val uuid: String? = null,
    val address: String? = null,
    val network: String? = null,
    val memo: String? = null,
)
