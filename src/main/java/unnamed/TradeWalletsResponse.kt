package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The trade wallets answer. Nothing in the app reads its fields yet, so none are declared and its
 * keys are skipped when decoding.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.wallet.TradeWalletsResponse")
class TradeWalletsResponse
