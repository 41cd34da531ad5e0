/*
 * Serializable sign-up response in which every field is optional and is null when absent from the
 * input.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.authorization.signUp.SignUpResult")
data class SignUpResult(
    val type: String? = null,
    val name: String? = null,
    val forms: Forms? = null,
    val resend: Boolean? = null,
)
