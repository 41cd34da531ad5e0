/*
 * Serializable request body with confirmation entries and a trust_device flag. When absent,
 * confirm defaults to null and trustDevice to false.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.authorization.codeConfirm.CodeConfirmationRequest")
data class CodeConfirmationRequest(
    val confirm: List<ConfirmationEntry>? = null,
    @SerialName(value = "trust_device")
    val trustDevice: Boolean? = false
)
