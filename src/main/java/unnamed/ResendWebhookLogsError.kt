/*
 * Error body with message and state. SerialName fixes the serialized type name regardless of this
 * package.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.webhookLogs.ResendWebhookLogsError")
data class ResendWebhookLogsError(
    val message: String,
    val state: Int
)
