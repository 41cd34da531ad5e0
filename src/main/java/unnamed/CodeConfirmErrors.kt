/*
 * Holds per-field validation errors returned by code confirmation and decoded with
 * kotlinx.serialization. Every field defaults to null, so a key absent from the payload leaves its
 * field null. Snake_case keys map through SerialName, and only code uses a custom serializer.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.authorization.codeConfirm.CodeConfirmErrors")
data class CodeConfirmErrors(
    val email: CodeErrorField? = null,
    @Serializable(with = UnifiedCodeConfirmErrorSerializer::class)
    val code: CodeValue? = null,
    val phone: CodeErrorField? = null,
    @SerialName("google2fa")
    val google2Fa: CodeErrorField? = null,
    @SerialName("current_email")
    val currentEmail: CodeErrorField? = null,
    @SerialName("current_phone")
    val currentPhone: CodeErrorField? = null,
    @SerialName("new_email")
    val newEmail: CodeErrorField? = null,
    @SerialName("new_phone")
    val newPhone: CodeErrorField? = null,
)
