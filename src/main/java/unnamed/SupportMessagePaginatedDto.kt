package unnamed

import kotlinx.serialization.Serializable

/** The answer of `v1/user/ticket/messages`. */
@Serializable
data class SupportMessagePaginatedDto(val result: SupportMessageResultDto? = null)
