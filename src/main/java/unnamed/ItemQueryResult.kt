package unnamed

import kotlinx.serialization.Serializable

/**
 * The answer of a password recovery request: the confirmations the code went out for (as at
 * login), or on a refusal the message.
 */
@Serializable
class ItemQueryResult(
    val result: List<ItemDto>? = null,
    val message: String? = null,
)
