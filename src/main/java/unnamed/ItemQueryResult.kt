package unnamed

import kotlinx.serialization.Serializable

/**
 * The answer of a password recovery request; callers only look at whether it came.
 */
@Serializable
class ItemQueryResult
