package unnamed

import kotlinx.serialization.Serializable

/**
 * The paging cursor of a list request; null asks for the first page.
 */
@Serializable
data class ChannelInfoRequest(val cursor: String? = null)
