package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Filter for the wallet transaction lists (p2p, user, merchant and trade). Every field defaults to null; dateTimeRange is
 * "start,end" as the mappers build it.
 */
@Serializable
data class WalletTransactionsQuery(
    @SerialName("cursor")
    val cursor: String? = null,
    @SerialName("uuid")
    val uuid: String? = null,
    @SerialName("search")
    val search: String? = null,
    @SerialName("type")
    val type: List<String>? = null,
    @SerialName("user_wallet")
    val userWallet: String? = null,
    @SerialName("date_time_range")
    val dateTimeRange: String? = null,
    @SerialName("currency")
    val currency: String? = null,
)
