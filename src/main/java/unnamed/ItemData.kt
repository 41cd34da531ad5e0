package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer of a passed staking freeze code check; callers only look at whether it came.
 */
@Serializable
class ItemData
