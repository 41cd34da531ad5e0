/*
 * Serializable error payload of a code confirmation response; every field is optional and becomes
 * null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.authorization.codeConfirm.CodeErrors")
data class CodeErrors(
    val errors: CodeConfirmErrors? = null,
    val message: String? = null,
    val state: Int? = null
)
