package unnamed

import kotlinx.serialization.Serializable

/**
 * The region the user picked, sent by its code.
 */
@Serializable
data class SetRegionRequest(val code: String)
