package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A receiving wallet address and the network it is on, and whether fiat can be received into it.
 */
@Serializable
data class ReceiveWalletInfoModel(
    val uuid: String? = null,
    val address: String? = null,
    val network: String? = null,
    val memo: String? = null,
    @SerialName("is_fiat_available")
    val isFiatAvailable: Boolean? = null,
)
