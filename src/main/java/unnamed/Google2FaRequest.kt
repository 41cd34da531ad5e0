/*
 * Serializable request carrying a code, a secret and confirmation entries.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.google2Fa.Google2FaRequest")
data class Google2FaRequest(
    val code: String,
    val secret: String,
    val confirm: List<ConfirmationEntry>
)
