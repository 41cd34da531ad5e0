package unnamed

import kotlinx.serialization.Serializable

/**
 * The server's plain answer: its state and message, with no result.
 */
@Serializable
data class BaseResponseDto(
    val state: Int? = null,
    val message: String? = null,
)
