package unnamed

import kotlinx.serialization.Serializable

/**
 * The answer of a passed code check in password recovery or an API key change: in recovery the
 * payload the new password is then set with; on a refusal the message.
 */
@Serializable
class BatchResponse(
    val result: Result? = null,
    val message: String? = null,
) {
    @Serializable
    class Result(val payload: String? = null)
}
