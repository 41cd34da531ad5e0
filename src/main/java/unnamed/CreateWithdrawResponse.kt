package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v1/user/withdrawal/create: the confirmations asked for before it goes through.
 */
@Serializable
data class CreateWithdrawResponse(
    val state: Int? = null,
    val result: List<ItemDto>? = null,
)
