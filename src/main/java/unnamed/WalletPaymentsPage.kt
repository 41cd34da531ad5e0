package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of merchant payments.
 */
@Serializable
data class WalletPaymentsPage(
    val items: List<PaymentDto>? = null,
    @SerialName("paginate")
    val paginateDto: PaginateDto? = null,
)
