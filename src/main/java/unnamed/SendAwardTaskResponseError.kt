/*
 * Serializable holder for award-task errors; the errors field becomes null when it is missing from
 * the payload.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.awards.SendAwardTaskResponseError")
internal data class SendAwardTaskResponseError(
    val errors: AwardTaskErrorsDto? = null,
)
