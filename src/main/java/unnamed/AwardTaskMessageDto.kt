/*
 * Carries an optional message, decoded by kotlinx.serialization under a fixed serial name,
 * defaulting to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.awards.AwardTaskMessageDto")
data class AwardTaskMessageDto(
    val message: String? = null,
)
