package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "result" of a wallet transactions list answer: one page of transactions and its paging.
 * Both default to null when the key is absent.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.walletTransactons.WalletTransactionsResult")
data class WalletTransactionsResult(
    @SerialName("items")
    val items: List<TransactionDtoV3>? = null,
    @SerialName("paginate")
    val paginate: PaginateDto? = null,
)
