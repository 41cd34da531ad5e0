package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wallets of one list answer and its paging; each defaults to null when its key is absent.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.wallet.WalletsPage")
data class WalletsPage(
    @SerialName("items")
    val items: List<WalletDto2>? = null,
    @SerialName("paginate")
    val paginate: PaginateDto? = null,
)
