package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A batch of confirmation entries: sent to upload a batch, and answered by the 2FA code check.
 */
@Serializable
data class BatchUploadDto(
    val items: List<ConfirmationEntry>? = null,
)
