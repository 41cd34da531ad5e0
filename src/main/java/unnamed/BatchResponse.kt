package unnamed

import kotlinx.serialization.Serializable

/**
 * The answer of a passed code check in password recovery or an API key change; callers only look at whether it came.
 */
@Serializable
class BatchResponse
