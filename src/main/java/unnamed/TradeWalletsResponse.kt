package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The trade wallets answer: the wallets under "data", like the other accounts' lists; other keys
 * are skipped when decoding.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.wallet.TradeWalletsResponse")
class TradeWalletsResponse(
    @SerialName("data")
    val data: WalletsPage? = null,
)
