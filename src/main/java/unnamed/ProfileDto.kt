package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A list of the user's wallets under "data"; data defaults to null when the key is absent.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.wallet.ProfileDto")
data class ProfileDto(
    @SerialName("data")
    val data: WalletsPage? = null,
)
